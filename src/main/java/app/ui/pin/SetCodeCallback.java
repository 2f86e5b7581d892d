package app.ui.pin;

import app.driver.ResultCallback;

public class SetCodeCallback implements ResultCallback {

    public final PinViewModel viewModel;

    public SetCodeCallback(PinViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResult(Object result) {
        viewModel.stepResult.setValue(3);
    }

    @Override
    public void onError(Exception ex) {
        // The PIN sheet shows its error and takes the PIN again
        viewModel.arrivedResult.setValue(false);
    }

}
