/*
 * Lists the HTML log files stored under the app's private logs directory and lets the user confirm
 * sharing one of them. onCreate gets a LogViewModel from the inherited factory, walks the
 * directory into LogInfo entries and hands that list, with the activity as LogActivityCallback, to
 * a LogAdapter on a vertical RecyclerView. When the adapter calls showShareDialog, a
 * ConfirmationDialog is built whose yes button runs a ShareFileAction for the chosen file.
 */
package com.braratro.ondemandonduty.ui.logs

import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.DismissConfirmListener
import app.ui.base.JobAwareActivity
import logs.BackClickListener
import logs.LogActivityCallback
import logs.LogAdapter
import logs.LogViewModel
import logs.ShareFileAction
import com.newrelic.agent.android.NewRelic
import com.braratro.ondemandonduty.R
import com.braratro.ondemandonduty.model.log.LogInfo
import com.braratro.ondemandonduty.utilities.views.ConfirmationDialog
import java.io.File

class LogActivity : JobAwareActivity(), LogActivityCallback {
    /**
     * Assigned first thing in onCreate after super; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: LogViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NewRelic.setInteractionName("LogActivity")
        viewModel =
            ViewModelProvider(
                this.viewModelStore,
                viewModelFactory
            ).get(LogViewModel::class.java)

        val parent = filesDir
        val logDir = File(parent, "logs")
        val logFiles = ArrayList<LogInfo>()
        // walk() goes top-down through subfolders too, so nested .html files are listed; the order
        // comes from the file system and is not sorted here, and a missing logs directory yields
        // an empty list.
        File(logDir.path).walk().forEach {
            // The suffix test is case-sensitive, so "a.html" is listed but "a.HTML" is not.
            if (it.name.endsWith(".html")) {
                logFiles.add(LogInfo(fileName = it.name, filePath = it.absolutePath))
            }
        }
        val listView = findViewById<RecyclerView>(R.id.recycler_view)
        val layoutManager =
            LinearLayoutManager(listView.context, RecyclerView.VERTICAL, false)
        listView.layoutManager = layoutManager
        // Passing this as the callback is what lets a tapped row reach showShareDialog.
        listView.adapter = LogAdapter(logFiles, this)

        findViewById<ImageView>(R.id.image_back).setOnClickListener(BackClickListener(this))
    }

    override fun showShareDialog(filePath: String, fileName: String) {
        // The file name goes on its own line below the question.
        val message = "Do you want to share this file with tech team\n $fileName"
        val shareAction = ShareFileAction(this, filePath, fileName)
        val dialog = ConfirmationDialog(this)
        dialog.topText = getString(R.string.send_to)
        dialog.headerText = message
        // The !! throws if the dialog has no window, and the animation is set before show so it
        // applies to opening.
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
        // Requested before show(), since Android only accepts window features before the dialog's
        // content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val positiveText = resources.getString(R.string.button_yes)
        dialog.yesClickListener = DismissConfirmListener(dialog, shareAction)
        dialog.yesText = positiveText
        // With the no button gone, yes is the only button offered.
        dialog.buttonNoVisibility = View.GONE
        dialog.show()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_log
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
