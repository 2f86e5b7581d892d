package app.payment

import app.driver.SyncApi
import com.braratro.ondemandonduty.model.ErrorData

/**
 * Marks the document proof status as finished, whether the request succeeds or fails.
 */
class DocumentProofErrorHandler(private val viewModel: DocumentProofViewModel) : SyncApi.ApiCallback<String> {

    override fun onSuccess(response: String?) {
        viewModel.statusLiveData.setValue("1")

    }

    /**
     * The error is not shown; the fragment gets "1" and finishes with RESULT_OK as on success.
     */
    override fun onError(errorData: ErrorData) {
        viewModel.statusLiveData.setValue("1")

    }
}
