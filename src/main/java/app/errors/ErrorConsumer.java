package app.errors;

import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.model.ErrorData;

import app.billing.UploadBillViewModel;
import app.profile.ProfileViewModel;
import app.ui.LogoutViewModel;

import io.reactivex.functions.Consumer;

/**
 * A request failed. Kind 2 expects an UploadBillViewModel: the bill upload is marked failed with
 * deletedPosition -1. Any other kind expects a ProfileViewModel: the profile screen is told through
 * profileError. The error is handled like any request error first.
 */
public final class ErrorConsumer implements Consumer<Throwable> {

    public final LogoutViewModel viewModel;
    public final int kind;

    public ErrorConsumer(LogoutViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        viewModel.handleError(error);
        if (kind == 2) {
            ((UploadBillViewModel) viewModel).getDeletedPosition().setValue(-1);
            return;
        }
        ErrorData errorData = new ErrorData();
        errorData.setTitle(R.string.profile);
        errorData.setMessage(R.string.error_revenue);
        errorData.setExceptionMessage(error.getMessage());
        ((ProfileViewModel) viewModel).profileError.setValue(errorData);
    }
}
