/*
 * Turns the outcome of an API call into the view model's proofSent flag: true on any success
 * whatever the response, false on any error.
 */
package app.payment

import app.driver.SyncApi
import com.braratro.ondemandonduty.model.ErrorData

class ResultFlagCallback(private val viewModel: OrderProofViewModel) : SyncApi.ApiCallback<Any> {

    override fun onSuccess(response: Any) {
        viewModel.proofSent.setValue(true)
    }

    override fun onError(errorData: ErrorData) {
        viewModel.proofSent.setValue(false)
    }
}
