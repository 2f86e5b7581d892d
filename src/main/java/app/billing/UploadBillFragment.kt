/*
 * Lists the bills stored in the local bill table and offers camera, gallery and submit buttons. On
 * view creation it injects dependencies, creates its UploadBillViewModel, observes bills and
 * deletedPosition, and loads the table into bills, which feeds the observers. Deleting a bill
 * removes it from the table and reloads the whole list the same way. A gallery result with request
 * code imagePickRequestCode is resolved to a file path and passed to the host's openUrl under the
 * PROFILE_PREVIEW_FRAGMENT key.
 */
package app.billing

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine
import com.braratro.ondemandonduty.R
import app.common.LoadingDialogManager
import app.handlers.ArrivalClickListener
import app.handlers.ResultObserver
import app.handlers.ScanInputClickListener
import app.handlers.ScanResultClickListener
import app.profile.ProfileFragmentInteractor
import app.ui.base.ViewModelFactory
import filemanager.BillSelectionObserver
import app.di.AppComponent
import timber.log.Timber

@Instrumented
class UploadBillFragment : Fragment(), BillDeleteListener, TraceFieldInterface {

    companion object {
        const val NO_VALUE = 0
    }

    lateinit var viewModelFactory: ViewModelFactory
    lateinit var viewModel: UploadBillViewModel
    lateinit var profileInteractor: ProfileFragmentInteractor
    @JvmField var pendingRequest = 0
    /**
     * onActivityResult matches only this value, so the launch of the gallery pick must use the
     * same code.
     */
    @JvmField val imagePickRequestCode = 10010
    /**
     * Created with the fragment's context in onViewCreated; null before that.
     */
    @JvmField var imageAdapter: LoadingDialogManager? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host does not implement
        // ProfileFragmentInteractor; onResume uses this field to set the title.
        profileInteractor = context as ProfileFragmentInteractor
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        TraceMachine.enterMethod(null, "UploadBillFragment#onCreateView", null)

        val view = inflater.inflate(R.layout.fragment_upload_bill, container, false)
        TraceMachine.exitMethod()

        return view
    }

    override fun onResume() {
        profileInteractor.setTitle(getString(R.string.upload_bill))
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
        imageAdapter = LoadingDialogManager(context)
        viewModel = ViewModelProvider(this, viewModelFactory).get(UploadBillViewModel::class.java)

        // Both observers follow the view lifecycle, so they stop when the view is destroyed and
        // are added again if the view is recreated.
        viewModel.bills.observe(viewLifecycleOwner, BillSelectionObserver(this, 2))
        viewModel.deletedPosition.observe(viewLifecycleOwner, ResultObserver(this, 3))

        // LiveData value must be set on the main thread; the bills observer above receives it once
        // the view lifecycle reaches started.
        viewModel.bills.value = viewModel.billRepository.billDao.getAll()

        requireView().findViewById<TextView>(R.id.button_camera)
            .setOnClickListener(ScanInputClickListener(this, 2))
        requireView().findViewById<TextView>(R.id.button_gallery)
            .setOnClickListener(ScanResultClickListener(this, 2))
        requireView().findViewById<Button>(R.id.submit_button)
            .setOnClickListener(ArrivalClickListener(this, 3))
    }

    override fun deleteBill(position: Int) {
        // The position goes to billDao.delete as is; the list is then read again whole rather than
        // patched, so bills matches the table after each delete.
        viewModel.billRepository.billDao.delete(position)
        viewModel.bills.value = viewModel.billRepository.billDao.getAll()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Canceled results and other request codes are ignored.
        if (resultCode == Activity.RESULT_OK) when (requestCode) {
            imagePickRequestCode -> {
                // The log line dereferences data and its Uri with !!, so a result without them
                // throws here before the null check below.
                Timber.tag("image path").e("image path" + data!!.data!!.path)
                val currentImageUri: Uri? = data.data
                // Only the DATA column is projected, so the string passed on as imagePath is the
                // file path from the first row.
                val proj = arrayOf(MediaStore.Images.Media.DATA)
                if (currentImageUri != null) {
                    val activity: Activity = requireActivity()
                    val cursor: Cursor? = activity.getContentResolver()
                        .query(currentImageUri, proj, null, null, null)
                    if (cursor != null) {
                        // Only the first row is read, and the cursor is closed before the path is
                        // handed on.
                        cursor.moveToFirst()
                        val columnIndex = cursor.getColumnIndex(proj[0])
                        val imagePath: String = cursor.getString(columnIndex)
                        cursor.close()
                        profileInteractor.openUrl(
                            "PROFILE_PREVIEW_FRAGMENT",
                            imagePath
                        )
                    }
                }
            }
        }
    }

    // Required by TraceFieldInterface; the trace handle is not used here.
    override fun _nr_setTrace(trace: Trace?) {
    }
}
