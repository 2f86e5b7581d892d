/*
 * Click listener for a file item that forwards the holder's adapter position and preview model to
 * a PreviewListener.
 */
package filemanager;

import android.view.View;

import com.braratro.ondemandonduty.model.files.FilePreviewModel;

import preview.PreviewListener;

public final class PreviewClickListener implements View.OnClickListener {
    public final PreviewListener listener;
    public final FileViewHolder holder;

    public PreviewClickListener(PreviewListener previewListener, FileViewHolder fileViewHolder) {
        this.listener = previewListener;
        this.holder = fileViewHolder;
    }

    @Override
    public final void onClick(View view) {
        PreviewListener previewListener = this.listener;
        FileViewHolder fileViewHolder = this.holder;
        // Both values are read from the holder when the click happens, not when the listener is
        // built, so they follow what the holder shows at click time.
        Integer position = fileViewHolder.getAdapterPosition();
        FilePreviewModel previewModel = fileViewHolder.getPreviewModel();
        previewListener.onPreviewClick(position, previewModel);
    }
}
