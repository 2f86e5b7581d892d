package app.consumers;

import android.util.Log;

import app.billing.UploadBillViewModel;
import io.reactivex.functions.Consumer;

/**
 * Success side of the bill upload; ResponseHandler is the error side (-1). Each bill is sent in its
 * own request, so deletedPosition counts down the bills still waiting for their answer, and the
 * upload screen (ResultObserver) takes 0, its pendingRequest, as all sent.
 */
public final class SuccessConsumer implements Consumer<Object> {

    public final int type;
    public final Object target;

    public SuccessConsumer(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        UploadBillViewModel viewModel = (UploadBillViewModel) target;
        Log.i("response", "response success" + value);
        Integer left = viewModel.getDeletedPosition().getValue();
        int pending = left == null || left < 0 ? viewModel.getBills().getValue().size() : left;
        viewModel.getDeletedPosition().setValue(pending - 1);
    }
}
