/*
 * Callbacks the hosting activity provides to ProfileFragment; shown code only calls setTitle, once
 * per resume, after the onAttach cast.
 */
package app.profile

import com.braratro.ondemandonduty.model.ErrorData
import com.braratro.ondemandonduty.model.profile.BillHistoryListModel

interface ProfileFragmentInteractor {
    fun setTitle(title: String)
    fun showError(errorData: ErrorData)
    fun showMessage(message: String)
    fun showBillHistory(start: String, end: String, billHistory: BillHistoryListModel)
    fun openUrl(url: String, title: String)
    fun showLoading()
}
