package app.consumers;

import android.util.Log;

import app.billing.UploadBillViewModel;
import io.reactivex.functions.Consumer;

/**
 * Success side of the bill upload; ResponseHandler is the error side. Each bill is sent in its own
 * request, so every finished request counts one more in deletedPosition, and the upload screen
 * treats a count equal to its pending bills as all sent.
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
        Integer done = viewModel.getDeletedPosition().getValue();
        viewModel.getDeletedPosition().setValue(done == null ? 1 : done + 1);
    }
}
