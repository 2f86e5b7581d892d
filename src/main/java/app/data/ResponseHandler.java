/*
 * RxJava consumer whose type picks the role and the cast of target. Type 1 passes a
 * DistanceCoveredModel into the ProfileViewModel's distanceData. Any other type treats the value
 * as a Throwable for an UploadBillViewModel: it logs the error to Logcat and Timber, passes it to
 * handleError, then sets the deleted position.
 */
package app.data;

import android.util.Log;

import app.billing.UploadBillViewModel;
import app.profile.ProfileViewModel;
import com.braratro.ondemandonduty.model.profile.DistanceCoveredModel;
import timber.log.Timber;

public final class ResponseHandler implements io.reactivex.functions.Consumer {

    public final int type;
    public final Object target;

    public ResponseHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }


    @Override
    public final void accept(Object value) {
        if (type == 1) {
            ProfileViewModel viewModel = (ProfileViewModel) target;
            DistanceCoveredModel model = (DistanceCoveredModel) value;
            viewModel.distanceData.setValue(model);
        } else {
            UploadBillViewModel viewModel = (UploadBillViewModel) target;
            Throwable e = (Throwable) value;
            Log.i("response", "response failure" + e.getMessage());
            Timber.e("response failure" + e.getMessage());
            Timber.e(e);
            viewModel.handleError(e);
            // Runs after handleError, so observers of the deleted position see -1 only once the
            // error has been handed on.
            viewModel.getDeletedPosition().setValue(-1);
        }
    }
}
