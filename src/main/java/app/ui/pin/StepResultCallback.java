/*
 * Posts its fixed step number to the view model's stepResult whether the awaited call succeeds or
 * fails, so observers see the step either way; the error itself is not passed on.
 */
package app.ui.pin;

import app.driver.ResultCallback;

public class StepResultCallback implements ResultCallback {

    public final PinViewModel viewModel;
    public final Integer step;

    public StepResultCallback(
            PinViewModel viewModel,
            Integer step
    ) {
        this.viewModel = viewModel;
        this.step = step;
    }

    @Override
    public void onError(Exception ex) {
        viewModel.stepResult.setValue(step);
    }

    @Override
    public void onResult(Object result) {
        viewModel.stepResult.setValue(step);
    }

}
