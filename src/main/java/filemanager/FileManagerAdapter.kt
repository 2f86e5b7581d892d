/*
 * Rows come from the fixed files list. Each holder gets the shared listener when created and its
 * file model on every bind, so a recycled holder just takes the file at its new position.
 */
package filemanager

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.braratro.ondemandonduty.model.files.FilePreviewModel

/**
 * One FileViewHolder row per file; a tap passes the row's position and file to listener.
 */
class FileManagerAdapter(
    private val files: List<FilePreviewModel>,
    private val listener: (Int, FilePreviewModel) -> Unit
) : RecyclerView.Adapter<FileViewHolder>() {

    override fun getItemCount(): Int {
        return files.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileViewHolder {
        // Inflation is left to FileViewHolder, which gets the parent's inflater and context.
        return FileViewHolder(LayoutInflater.from(parent.context), parent, listener, parent.context)
    }

    override fun onBindViewHolder(holder: FileViewHolder, position: Int) {
        holder.previewModel = files[position]
    }
}
