/*
 * Sets up an offline screen: it gets an OfflineViewModel, observes its status and uiUpdates
 * LiveData with observers tied to this activity's lifecycle, then asks the view model to load
 * data. After that it creates the loading dialog manager and wires the toolbar back button, the
 * title and the upload image's click listener.
 */
package com.braratro.ondemandonduty.ui.offline

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.common.LoadingDialogManager
import app.ui.MultiClickListener
import app.ui.base.BaseActivity
import app.ui.observers.ActivityObserver
import app.ui.observers.UiUpdateObserver
import com.braratro.ondemandonduty.R
import offline.OfflineViewModel
import offline.TakePictureClickListener

class OfflineActivity : BaseActivity() {

    lateinit var offlineViewModel: OfflineViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        offlineViewModel =
            ViewModelProvider(
                this.viewModelStore,
                viewModelFactory
            ).get(OfflineViewModel::class.java)

        // Observers are attached before loadData, so any value it posts reaches them once the
        // activity is started.
        offlineViewModel.status.observe(
            this,
            ActivityObserver(
                this, 1
            )
        )
        offlineViewModel.uiUpdates.observe(
            this, UiUpdateObserver(
                this, 1
            )
        )
        offlineViewModel.loadData()

        // progressLoader is an inherited field, set here to a manager bound to this activity.
        progressLoader = LoadingDialogManager(this)

        // The back button is forced visible here, and the same view then gets a
        // MultiClickListener.
        findViewById<ImageView>(R.id.backButton).visibility = View.VISIBLE
        findViewById<TextView>(R.id.toolbarTitle).text = getString(R.string.offline)
        findViewById<ImageView>(R.id.backButton).setOnClickListener(MultiClickListener(this, 1))

        // Tapping the upload image is handled by a TakePictureClickListener created with this
        // activity and 0.
        findViewById<ImageView>(R.id.uploadImageView).setOnClickListener(
            TakePictureClickListener(this, 0)
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_offline
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
