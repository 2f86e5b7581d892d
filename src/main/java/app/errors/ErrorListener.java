package app.errors;

import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.model.ErrorData;

import app.profile.ProfileViewModel;

import io.reactivex.functions.Consumer;

/**
 * The profile request failed: the error is handled like any request error and the profile screen
 * is told through profileError.
 */
public final class ErrorListener implements Consumer<Throwable> {

    public final ProfileViewModel viewModel;
    public final int kind;

    public ErrorListener(ProfileViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        viewModel.handleError(error);
        ErrorData errorData = new ErrorData();
        errorData.setTitle(R.string.profile);
        errorData.setMessage(R.string.error_revenue);
        errorData.setExceptionMessage(error.getMessage());
        viewModel.profileError.setValue(errorData);
    }
}
