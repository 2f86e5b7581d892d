package app.payment

import app.driver.SyncApi
import com.braratro.ondemandonduty.model.ErrorData

/**
 * Reply of savePod (app.handlers.ArrivalClickListener kind 1). savePod is queued when it cannot
 * be sent, so like DocumentProofErrorHandler both outcomes post "1" and the step is left.
 */
class DocumentProofCallback(private val viewModel: DocumentProofViewModel) : SyncApi.ApiCallback<String> {

    override fun onSuccess(response: String?) {
        viewModel.statusLiveData.setValue("1")
    }

    override fun onError(errorData: ErrorData) {
        viewModel.statusLiveData.setValue("1")
    }
}
