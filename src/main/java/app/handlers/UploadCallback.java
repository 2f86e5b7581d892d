/*
 * Callback for an upload step that continues the scan flow on a ScanViewModel. On success it calls
 * settings.scanQrCode with secondId first and firstId second, reporting to a new ArrivedCallback.
 * On failure it posts "2" to message and logs the exception's message under secondId. The uploaded
 * result String itself is not read.
 */
package app.handlers;

import app.driver.ResultCallback;

public class UploadCallback implements ResultCallback<String> {
    public final String firstId;
    public final String secondId;
    public final ScanViewModel viewModel;

    public UploadCallback(ScanViewModel scanViewModel, String str, String str2) {
        this.viewModel = scanViewModel;
        this.firstId = str;
        this.secondId = str2;
    }

    @Override // app.driver.ResultCallback
    public void onError(Exception exc) {
        this.viewModel.message.setValue("2");
        ScanViewModel scanViewModel = this.viewModel;
        String str = this.secondId;
        scanViewModel.settings.logEvent(str, exc.getMessage());
    }

    @Override // app.driver.ResultCallback
    public void onResult(String obj) {
        ScanViewModel scanViewModel = this.viewModel;
        scanViewModel.settings.scanQrCode(this.secondId, this.firstId, new ArrivedCallback(scanViewModel));
    }
}
