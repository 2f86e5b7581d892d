/*
 * Hands one object to three callback interfaces, each of which casts the stored target to a
 * different type. Only the callback that matches the target's real class can run: a
 * TakePictureFragment for the picture preview, a LoginViewModel for cancel reasons, or an
 * OrderListActivity for the shift confirmation. Any other callback on the same instance throws
 * ClassCastException.
 */
package app.ui.observers;

import io.reactivex.functions.Consumer;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import app.callbacks.ActionCallback;

import com.otaliastudios.cameraview.BitmapCallback;

import app.order.DriverRepository;

import app.payment.TakePictureFragment;

import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.db.entity.cancelreasons.CancelReasonResponse;
import com.braratro.ondemandonduty.ui.orderlist.OrderListActivity;

public final class CallbackAdapter implements Consumer, BitmapCallback, ActionCallback {
    public final Object target;

    public CallbackAdapter(Object target) {
        this.target = target;
    }

    @Override
    public final void onBitmapReady(final Bitmap bitmap) {
        TakePictureFragment fragment = (TakePictureFragment) target;
        View view = fragment.getView();
        // The fragment may have no view yet or may have lost it, so the bitmap is dropped and
        // review mode stays unchanged.
        if (view == null) {
            return;
        }
        ((ImageView) view.findViewById(R.id.imagePreview)).setImageBitmap(bitmap);
        fragment.setReviewMode(true);
    }

    @Override
    public final void accept(final Object o) {
        LoginViewModel viewModel = (LoginViewModel) target;
        CancelReasonResponse response = (CancelReasonResponse) o;
        DriverRepository repository = viewModel.dataRepository;
        // Stored reasons are replaced only when the response has at least one entry, so an empty
        // list keeps the previous ones.
        if (!response.getCancelReasonList().isEmpty()) {
            repository.cancelReasonDao.deleteAll();
            repository.cancelReasonDao.saveAll(response.getCancelReasonList());
        }
        // Online state and progress are set whether or not the reasons were replaced.
        viewModel.dataRepository.updateOnlineState(true);
        viewModel.progressState.setValue(Boolean.TRUE);
    }

    @Override
    public final void onConfirm() {
        OrderListActivity activity = (OrderListActivity) target;
        activity.progressLoader.show();
        activity.viewModel.updateShiftStatus(true);
    }
}
