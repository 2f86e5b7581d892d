/*
 * Passes the outcome of a PIN check on to repository3.markArrivedPin with the stored code: a
 * result, cast to String, leads to step 1 and an error's message to step 2. Either way
 * StepResultCallback then posts that step to the view model.
 */
package app.ui.pin;

import app.driver.ResultCallback;

public class PinValidateCallback implements ResultCallback {

    public final PinViewModel viewModel;
    public final String code;

    public PinValidateCallback(
            PinViewModel viewModel,
            String code
    ) {
        this.viewModel = viewModel;
        this.code = code;
    }

    @Override
    public void onError(Exception ex) {
        viewModel.repository3.markArrivedPin(
                code,
                ex.getMessage(),
                new StepResultCallback(viewModel, 2));
    }

    @Override
    public void onResult(Object result) {
        viewModel.repository3.markArrivedPin(
                code,
                (String) result,
                new StepResultCallback(viewModel, 1));
    }

}
