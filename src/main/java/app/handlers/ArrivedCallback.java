/*
 * Reports an arrival request's outcome to a ScanViewModel: a result records the store status
 * ARRIVED and then shows the returned text, while an error shows the exception's message.
 */
package app.handlers;

import app.driver.ResultCallback;

public class ArrivedCallback implements ResultCallback {

	public final ScanViewModel viewModel;

	public ArrivedCallback(ScanViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public void onError(Exception e) {
		this.viewModel.message.setValue(e.getMessage());
	}

	@Override
	public void onResult(Object o) {
		String message = (String) o;
		this.viewModel.prefs.setDriverStoreAdditionalStatus("ARRIVED");
		this.viewModel.message.setValue(message);
	}
}
