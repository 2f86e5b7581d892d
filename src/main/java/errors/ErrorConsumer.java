package errors;

import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.model.ErrorData;

import app.profile.ProfileViewModel;
import io.reactivex.functions.Consumer;

/**
 * Failure of the cash-center request: the error is handled as any other request error and the
 * cash screen gets an ErrorData with the cash-center title; the exception text is passed on.
 */
public final class ErrorConsumer implements Consumer<Throwable> {
    public final ProfileViewModel viewModel;

    public ErrorConsumer(ProfileViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Throwable throwable) {
        viewModel.handleError(throwable);
        ErrorData errorData = new ErrorData();
        errorData.setTitle(R.string.header_cash_center);
        errorData.setMessage(R.string.no_cash_centers);
        errorData.setExceptionMessage(throwable.getMessage());
        viewModel.getCashError().setValue(errorData);
    }
}
