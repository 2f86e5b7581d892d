package preview;

import com.braratro.ondemandonduty.model.files.FilePreviewModel;

/**
 * Receives a click on a file row: the row's adapter position and the preview model it shows.
 */
public interface PreviewListener {
    void onPreviewClick(Integer position, FilePreviewModel previewModel);
}
