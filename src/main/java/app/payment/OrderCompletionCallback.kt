/*
 * On success, clears the stored selected package and package items; cancelled is set to true
 * whether the sync call succeeds or fails.
 */
package app.payment

import com.braratro.ondemandonduty.model.ErrorData
import app.driver.SyncApi

class OrderCompletionCallback(private val viewModel: OrderProofViewModel) : SyncApi.ApiCallback<Any?> {

    override fun onSuccess(r: Any?) {
        r as String?
        viewModel.driverPreferenceManager.setSelectedPackage("", "")
        viewModel.driverPreferenceManager.setPackageItems("", null)
        viewModel.cancelled.setValue(true)
    }

    override fun onError(errorData: ErrorData) {
        viewModel.cancelled.setValue(true)

    }
}
