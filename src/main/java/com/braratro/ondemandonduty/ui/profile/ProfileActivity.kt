/*
 * Hosts the profile screens in one container, R.id.fragment_placeholder, and records the screen on
 * top in currentFragmentTag. On first creation onCreate adds either the cash-collection screen,
 * when the only_cash_centres extra is true, or the main profile screen. Later screens are pushed
 * by showLoading, openUrl, showBillHistory and showMessage, each of which commits a fade-animated
 * transaction with a back stack entry named after its tag. onBackPressed reads currentFragmentTag
 * to choose between leaving for OrderListActivity, re-adding the main screen, or popping the back
 * stack. onDatesSelected saves the picked range in driver prefs and on the profile fragment, then
 * goes back.
 */
package com.braratro.ondemandonduty.ui.profile

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.ui.base.JobAwareActivity
import app.ui.billhistory.ProfileBillHistoryFragment
import app.billing.FilePreviewFragment
import app.billing.UploadBillFragment
import talberen.TalbeRenFragment
import ui.clicks.CalendarFragment
import com.newrelic.agent.android.NewRelic
import com.newrelic.agent.android.instrumentation.Instrumented
import com.braratro.ondemandonduty.R
import com.braratro.ondemandonduty.model.ErrorData
import com.braratro.ondemandonduty.model.files.FilePreviewModel
import com.braratro.ondemandonduty.model.profile.BillHistoryListModel
import com.braratro.ondemandonduty.ui.commons.camera.CameraFragmentNew
import com.braratro.ondemandonduty.ui.orderlist.OrderListActivity
import app.common.DateUtils
import app.driver2.ScheduleNotificationObserver
import filemanager.FileManagerFragment
import timber.log.Timber
import notificationui.ViewClickListener
import app.ui.pin.ValueObserver
import app.profile.ProfileFragment
import app.profile.ProfileFragmentInteractor
import app.profile.ProfileViewModel
import java.util.Date

@Instrumented
class ProfileActivity : JobAwareActivity(), ProfileFragmentInteractor,
    CalendarFragment.DateSelectionListener {

    /**
     * Back handling depends on this tag rather than asking the fragment manager which fragment is
     * shown, so every method that pushes a screen sets it first.
     */
    private var currentFragmentTag : String = "PROFILE_MAIN_FRAGMENT"

    /**
     * A single instance, used by every transaction that shows the main screen and by
     * onDatesSelected.
     */
    private lateinit var profileFragment: ProfileFragment
    lateinit var profileViewModel: ProfileViewModel
    /**
     * When true, back from any screen leaves the activity.
     */
    private var onlyCashCentres = false

    override fun getLayoutId(): Int {
        return R.layout.activity_profile
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onlyCashCentres = intent.getBooleanExtra("only_cash_centres", false)
        NewRelic.setInteractionName("PROFILE ACTIVITY")
        profileViewModel =
            ViewModelProvider(this, viewModelFactory).get(ProfileViewModel::class.java)
        // Drops any observers this activity already holds on socketNotification, so only the one
        // added next stays attached.
        profileViewModel.socketNotification.removeObservers(this)
        profileViewModel.socketNotification.observe(
            this,
            ScheduleNotificationObserver(this, 1)
        )
        profileViewModel.logoutStatus.observe(this, ValueObserver(this, 1))
        Timber.i("PROFILE MODULE")
        findViewById<ImageView>(R.id.image_back).setOnClickListener(ViewClickListener(this, 2))
        // After recreation the fragment manager restores the fragment under its tag; reusing it
        // keeps that restored instance and its state instead of creating a second one.
        profileFragment = (supportFragmentManager.findFragmentByTag("PROFILE_MAIN_FRAGMENT") as? ProfileFragment)
            ?: ProfileFragment()
        // Made again after a turn, the screen shown is the last one on the restored back stack.
        if (savedInstanceState != null && supportFragmentManager.backStackEntryCount > 0) {
            // For example, with entries PROFILE_MAIN_FRAGMENT then PROFILE_BILL_FRAGMENT the index
            // is 1 and the tag becomes PROFILE_BILL_FRAGMENT; an unnamed entry keeps the previous
            // tag.
            currentFragmentTag = supportFragmentManager.getBackStackEntryAt(
                supportFragmentManager.backStackEntryCount - 1
            ).name ?: currentFragmentTag
        }
        // Only on first creation, because on recreation the fragment manager restores the
        // fragments itself. In this branch currentFragmentTag stays PROFILE_MAIN_FRAGMENT; back
        // still leaves because onlyCashCentres is checked too.
        if (savedInstanceState == null && onlyCashCentres) {
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.fade_in,
                    R.anim.fade_out,
                    R.anim.fade_in,
                    R.anim.fade_out
                )
                .add(R.id.fragment_placeholder, TalbeRenFragment(), "CASH_COLLECTION_FRAGMENT")
                .addToBackStack("CASH_COLLECTION_FRAGMENT")
                .commit()
        } else if (savedInstanceState == null) {
            // The tag matches the initial value of currentFragmentTag, so the two agree from the
            // start.
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.fade_in,
                    R.anim.fade_out,
                    R.anim.fade_in,
                    R.anim.fade_out
                )
                .add(R.id.fragment_placeholder, getProfileFragment(), "PROFILE_MAIN_FRAGMENT")
                .addToBackStack("PROFILE_MAIN_FRAGMENT")
                .commit()
        }
    }

    override fun onStop() {
        super.onStop()
        Log.i("Log", "onStop profile")
        // Runs every time the activity stops, not only when it finishes.
        profileViewModel.clearDriverLocation()
    }

    override fun setTitle(headerLabel: String) {
        findViewById<TextView>(R.id.text_header).text = headerLabel
    }

    /**
     * Pushes CameraFragmentNew.DEFAULT_INSTANCE with add, so the screen below stays in the
     * container under it.
     */
    override fun showLoading() {
        currentFragmentTag = "PROFILE_CAMERA_FRAGMENT"
        val cameraFragment: CameraFragmentNew = CameraFragmentNew.DEFAULT_INSTANCE
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.fade_in,
                R.anim.fade_out,
                R.anim.fade_in,
                R.anim.fade_out
            )
            .add(R.id.fragment_placeholder, cameraFragment, "PROFILE_CAMERA_FRAGMENT")
            .addToBackStack("PROFILE_CAMERA_FRAGMENT")
            .commit()
    }

    /**
     * Only the PROFILE_PREVIEW_FRAGMENT tag opens a screen; any other tag only updates
     * currentFragmentTag.
     */
    override fun openUrl(tag: String, file_path: String) {
        currentFragmentTag = tag
        when (tag) {
            "PROFILE_PREVIEW_FRAGMENT" -> {
                val filePreviewFragment = FilePreviewFragment()
                val bundle = Bundle()
                // Passed as an argument so the preview can read the path again after the activity
                // is recreated.
                bundle.putString("file_path", file_path)
                filePreviewFragment.arguments = bundle
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.fade_in,
                        R.anim.fade_out,
                        R.anim.fade_in,
                        R.anim.fade_out
                    )
                    .add(R.id.fragment_placeholder, filePreviewFragment, tag).addToBackStack(tag)
                    .commit()
            }
        }
    }

    /**
     * Wraps the single bill in a one-item files list and opens it in FileManagerFragment.
     */
    override fun showBillHistory(title: String, subtitle: String, model: BillHistoryListModel) {
        currentFragmentTag = "PROFILE_FILE_FRAGMENT"
        // The preview is named after the bill file, without its extension
        val filePreviewModel = FilePreviewModel(
            model.id,
            model.bill_type,
            model.amount,
            model.currency,
            model.created_at,
            model.fileName.substring(0, model.fileName.indexOf("."))
        )
        // Replaces any earlier files list, so the model carries exactly this one preview; the cast
        // holds because the list was just created as an ArrayList.
        model.files = ArrayList()
        (model.files as ArrayList).add(filePreviewModel)
        val fileFragment = FileManagerFragment(model)
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.fade_in,
                R.anim.fade_out,
                R.anim.fade_in,
                R.anim.fade_out
            )
            .add(R.id.fragment_placeholder, fileFragment, "PROFILE_FILE_FRAGMENT")
            .addToBackStack("PROFILE_FILE_FRAGMENT")
            .commit()
    }

    /**
     * Navigates by tag: the main and cash-collection screens are added on top of what is shown,
     * while bill, bill history and calendar replace the container's fragments; an unknown tag only
     * changes currentFragmentTag.
     */
    override fun showMessage(tag: String) {
        currentFragmentTag = tag
        when (tag) {
            "PROFILE_MAIN_FRAGMENT" -> {
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.fade_in,
                        R.anim.fade_out,
                        R.anim.fade_in,
                        R.anim.fade_out
                    )
                    .add(R.id.fragment_placeholder, getProfileFragment(), tag)
                    .addToBackStack(tag)
                    .commit()
            }

            "CASH_COLLECTION_FRAGMENT" -> {
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.fade_in,
                        R.anim.fade_out,
                        R.anim.fade_in,
                        R.anim.fade_out
                    )
                    .add(R.id.fragment_placeholder, TalbeRenFragment(), tag)
                    .addToBackStack(tag).commit()
            }

            "PROFILE_BILL_FRAGMENT" -> {
                // Replace removes the fragments now in the container, and popping this named entry
                // brings them back.
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.fade_in,
                        R.anim.fade_out,
                        R.anim.fade_in,
                        R.anim.fade_out
                    )
                    .replace(R.id.fragment_placeholder, UploadBillFragment(), tag)
                    .addToBackStack(tag)
                    .commit()
            }

            "PROFILE_BILL_HISTORY_LIST_FRAGMENT" -> {
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.fade_in,
                        R.anim.fade_out,
                        R.anim.fade_in,
                        R.anim.fade_out
                    )
                    .replace(R.id.fragment_placeholder, ProfileBillHistoryFragment(), tag)
                    .addToBackStack(tag)
                    .commit()
            }

            "PROFILE_CALENDAR_FRAGMENT" -> {
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.fade_in,
                        R.anim.fade_out,
                        R.anim.fade_in,
                        R.anim.fade_out
                    )
                    .replace(
                        R.id.fragment_placeholder,
                        CalendarFragment(), tag
                    )
                    .addToBackStack(tag)
                    .commit()
            }
        }
    }

    /**
     * Example: with the stack holding PROFILE_MAIN_FRAGMENT then PROFILE_PREVIEW_FRAGMENT and the
     * tag on the preview, the last branch pops and sets the tag to the entry at index 0,
     * PROFILE_MAIN_FRAGMENT.
     */
    override fun onBackPressed() {
        // From the main screen, or in cash-centre mode, back leaves to the order list
        if (currentFragmentTag == "PROFILE_MAIN_FRAGMENT" || onlyCashCentres) {
            // This runs only when back leaves this activity.
            profileViewModel.socketNotification.removeObservers(this)
            startActivity(Intent(this, OrderListActivity::class.java))
            finish()
        } else {
            // These three screens return by adding the main screen again rather than popping, so
            // each such back press adds one more back stack entry.
            if (currentFragmentTag == "PROFILE_BILL_FRAGMENT" || currentFragmentTag == "PROFILE_CALENDAR_FRAGMENT" || currentFragmentTag == "PROFILE_BILL_HISTORY_LIST_FRAGMENT") {
                showMessage("PROFILE_MAIN_FRAGMENT")
            } else if (supportFragmentManager.backStackEntryCount == 1) {
                // With only one entry left, it is popped and the dispatcher then runs its default
                // back handling.
                supportFragmentManager.popBackStack()
                onBackPressedDispatcher.onBackPressed()
            } else {
                // popBackStack is asynchronous, so the count still includes the entry being
                // popped; index count - 2 is the entry that will end up on top.
                supportFragmentManager.popBackStack()
                if (supportFragmentManager.backStackEntryCount > 1) {
                    currentFragmentTag = supportFragmentManager.getBackStackEntryAt(
                        supportFragmentManager.backStackEntryCount - 2
                    ).name ?: currentFragmentTag
                }
            }

        }
        // Checked after every branch: a tag that still reads, or now reads, PROFILE_FILE_FRAGMENT
        // is treated as the bill history list, so the next back press returns to the main screen.
        if (currentFragmentTag == "PROFILE_FILE_FRAGMENT") {
            currentFragmentTag = "PROFILE_BILL_HISTORY_LIST_FRAGMENT"
        }
    }

    override fun showError(errorData: ErrorData) {
        showErrorDialog(errorData)
    }

    private fun getProfileFragment(): ProfileFragment {
        return profileFragment
    }

    /**
     * dates must not be empty, because first() and last() throw on an empty list; a single date
     * makes the start and end the same.
     */
    override fun onDatesSelected(dates: List<Date>) {
        val fragment = getProfileFragment()
        // The range is saved through the fragment's own view model and repository, not this
        // activity's profileViewModel.
        val viewModel = fragment.profileViewModel
        val startDate: String = DateUtils.getDate(dates.first())
        val endDate: String = DateUtils.getDate(dates.last())
        val repository = viewModel.repository
        repository.driverPrefs.setProfileStartDate(startDate)
        repository.driverPrefs.setProfileEndDate(endDate)
        fragment.startDate = dates.first()
        fragment.endDate = dates.last()
        // Coming from the calendar, the tag is PROFILE_CALENDAR_FRAGMENT, so this back press adds
        // the main screen again with the new dates set.
        onBackPressed()
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
