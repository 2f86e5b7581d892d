/*
 * List row holder that inflates the item layout into the parent without attaching it and sends row
 * clicks through PreviewClickListener.
 */
package filemanager

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.braratro.ondemandonduty.R
import com.braratro.ondemandonduty.model.files.FilePreviewModel

class FileViewHolder(inflater: LayoutInflater, parent: ViewGroup, listener: (Int, FilePreviewModel) -> Unit, val context: Context)
    : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_file_manager, parent, false)) {

    /**
     * The model for the current row; it stays null until something assigns it.
     */
    var previewModel: FilePreviewModel? = null

    init {

        itemView.setOnClickListener(PreviewClickListener(listener, this))
    }
}
