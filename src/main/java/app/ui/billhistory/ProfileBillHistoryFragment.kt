/*
 * Shows the bill upload history screen: it sets the title through the interactor, observes the
 * profile view model's bill history and error data, and requests the history over the network. The
 * host activity must implement ProfileFragmentInteractor. The request runs on the IO scheduler.
 * Its result and error go, on the main thread, to consumers tied to the view model. The
 * subscription is kept in the view model's disposables.
 */
package app.ui.billhistory

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.order.detail.OrderDetailObserver
import app.handlers.ResponseConsumer
import app.profile.ProfileFragmentInteractor
import app.profile.ProfileViewModel
import app.ui.base.ViewModelFactory
import app.di.AppComponent
import app.errors.ErrorConsumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import com.braratro.ondemandonduty.R
import javax.inject.Inject
import app.payment.driverSettings
import notificationui.LiveDataObserver

class ProfileBillHistoryFragment : Fragment() {

    @Inject lateinit var viewModelFactory: ViewModelFactory
    lateinit var profileViewModel: ProfileViewModel
    lateinit var interactor: ProfileFragmentInteractor

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host activity does not implement the interactor.
        interactor = context as ProfileFragmentInteractor
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_profile_bill_history_list, container, false)

    override fun onResume() {
        interactor.setTitle(getString(R.string.bill_upload_history))
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AppComponent.inject(this)
        // The view model is scoped to this fragment's own store, so it outlives view recreation
        // but not the fragment.
        profileViewModel = ViewModelProvider(viewModelStore, viewModelFactory).get(ProfileViewModel::class.java)
        // Observers bound to viewLifecycleOwner are removed when the view is destroyed.
        profileViewModel.billHistory.observe(viewLifecycleOwner, OrderDetailObserver(this, 2))
        profileViewModel.profileError.observe(viewLifecycleOwner, LiveDataObserver(this, 3))
        profileViewModel.fetchConfig()

        // The request body holds the driver's imsi plus the start and end dates supplied by the
        // view model.
        val requestBodyMap: HashMap<String, String> = hashMapOf<String, String>().apply {
            put("imsi", profileViewModel.driverSettings.imsi)
            put("startDate", profileViewModel.getStartDate())
            put("endDate", profileViewModel.getEndDate())
        }

        // This runs on every onViewCreated, so each view recreation issues a new request; the URL
        // is built from config after fetchConfig() has been called.
        profileViewModel.disposables.add(profileViewModel.apiClient.fifthService.getBillHistory(
            "${profileViewModel.config.profileUrl}bill-history",
            requestBodyMap
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ResponseConsumer(profileViewModel, 1),
                ErrorConsumer(profileViewModel, 3)
            ))
    }

    companion object {
        const val DEFAULT_FLAG: Int = 0
    }

}
