/*
 * Click listener for one file entry: a click asks the dialog that owns the adapter to preview this
 * entry's PointProof.
 */
package ui.proof;

import android.view.View;

import com.braratro.ondemandonduty.db.entity.order.PointProof;
import com.braratro.ondemandonduty.ui.proof.showfiles.FileAdapter;
import com.braratro.ondemandonduty.ui.proof.showfiles.ShowFilesDialogFragment;

public final class ShowFilesClickHandler implements View.OnClickListener {

    /**
     * The adapter's listener must be a ShowFilesDialogFragment, or the cast in onClick throws
     * ClassCastException on the first click.
     */
    public final FileAdapter adapter;
    public final PointProof proof;

    @Override
    public final void onClick(View view) {
        FileAdapter fileAdapter = this.adapter;
        PointProof pointProof = this.proof;
        ((ShowFilesDialogFragment) fileAdapter.listener).showFilePreview(pointProof);
    }

    /**
     * Each entry gets its own handler, because the proof to preview is fixed here when the handler
     * is built.
     */
    public ShowFilesClickHandler(FileAdapter fileAdapter,
                                 PointProof pointProof) {
        this.adapter = fileAdapter;
        this.proof = pointProof;
    }
}
