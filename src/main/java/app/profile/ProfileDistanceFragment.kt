/*
 * Shows the distance covered over a date range on the pager's second page. onCreate binds a
 * fragment-scoped ProfileViewModel and observes distanceData and cashError. onViewCreated
 * refreshes the config, builds the request parameters and calls fetchDistanceCovered directly on
 * the view model's API client, then pushes the result into distanceData, which drives updateView.
 * The subscription is stored in the view model's disposables rather than held by the fragment.
 */
package app.profile

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.braratro.ondemandonduty.R
import com.braratro.ondemandonduty.model.profile.DistanceCoveredModel
import com.braratro.ondemandonduty.model.ErrorData
import app.payment.driverSettings

import app.di.AppComponent.inject
import app.ui.base.ViewModelFactory

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class ProfileDistanceFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var profileViewModel: ProfileViewModel
    lateinit var listener: ProfileFragmentInteractor

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement ProfileFragmentInteractor, otherwise this cast throws
        // ClassCastException.
        listener = context as ProfileFragmentInteractor
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inject(this)
        profileViewModel =
            ViewModelProvider(viewModelStore, viewModelFactory).get(ProfileViewModel::class.java)
        profileViewModel.distanceData.observe(this, Observer { updateView(it) })
        profileViewModel.distanceData.observe(this, app.ui.observers.UiUpdateObserver(this, 4))
        // Errors are read from cashError, and only a visible fragment shows them.
        profileViewModel.cashError.observe(this, Observer { showError(it) })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_profile_distance_content, container, false)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Called before the request reads driverSettings and config.profileUrl below.
        profileViewModel.fetchConfig()
        // Parameters: imsi from driverSettings, plus the range bounds from getStartDate and
        // getEndDate.
        val map = hashMapOf<String, String>().also {
            it["imsi"] = profileViewModel.driverSettings.imsi
            it["startDate"] = profileViewModel.getStartDate()
            it["endDate"] = profileViewModel.getEndDate()
        }


        // Sent on every onViewCreated. Success sets distanceData on the main thread, which
        // triggers updateView; failures go to handleError.
        profileViewModel.disposables.add(
            profileViewModel.apiClient.fifthService.fetchDistanceCovered(
                "${profileViewModel.config.profileUrl}distance-covered",
                map
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { profileViewModel.distanceData.setValue(it) },
                    { profileViewModel.handleError(it) }
                )
        )
    }

    private fun updateView(
        distanceModel: DistanceCoveredModel
    ) {
        if (isVisible && isAdded) {
            // The distance string is shown exactly as the model holds it.
            requireView().findViewById<TextView>(R.id.distance).text = distanceModel.distanceInKM
        }
    }

    private fun showError(throwable: ErrorData) {
        if (isVisible && isAdded) {
            Toast.makeText(context, throwable.message, Toast.LENGTH_SHORT).show()
        }
    }
}
