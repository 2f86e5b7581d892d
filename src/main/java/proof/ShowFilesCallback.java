package proof;

/**
 * Host of the proof file list: the screen that created the file adapter.
 */
public interface ShowFilesCallback {

    /** Opens the preview of one proof file of the list. */
    void showFilePreview(com.braratro.ondemandonduty.db.entity.order.PointProof pointProof);
}
