/*
 * Shows a preview of one bill image, whose path comes in the fragment arguments under file_path,
 * and receives a bill-type choice through selectItem. Once the view exists it injects
 * dependencies, gets its UploadBillViewModel, decodes the file downsampled toward 800x600, rotates
 * it by its EXIF orientation and shows it. Taps on the tick and on the bill-type label go to
 * handler objects built with this fragment. The hosting context must implement
 * ProfileFragmentInteractor, which sets the screen title.
 */
package app.billing

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine
import com.braratro.ondemandonduty.R
import com.braratro.ondemandonduty.model.profile.SingleSelectItem
import app.order.detail.ProfileBillObserver
import app.profile.BillClickHandler
import app.profile.ClickDispatcher
import app.profile.ProfileFragmentInteractor
import app.ui.base.ViewModelFactory
import app.ui.singleselect.SingleSelectListInteractor
import app.di.AppComponent
import java.io.File

@Instrumented
class FilePreviewFragment : Fragment(), SingleSelectListInteractor, TraceFieldInterface {

    companion object {
        const val NO_VALUE = 0
    }

    /**
     * Must be set before onViewCreated builds the view model; AppComponent.inject(this) runs just
     * before that use.
     */
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var viewModel: UploadBillViewModel
    @JvmField var scaleFactor = 0f
    /**
     * Last bill type chosen through selectItem; null until a choice is made.
     */
    @JvmField var billType: String? = null

    /**
     * Read from the file_path argument in onViewCreated; stays null when the fragment has no
     * arguments.
     */
    @JvmField var filePath: String? = null
    lateinit var profileInteractor: ProfileFragmentInteractor

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host does not implement
        // ProfileFragmentInteractor; onResume relies on this field.
        profileInteractor = context as ProfileFragmentInteractor
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // enterMethod and exitMethod bracket the inflation so it is recorded as one traced method;
        // exitMethod has to run before the return.
        TraceMachine.enterMethod(null, "FilePreviewFragment#onCreateView", null)

        val view = inflater.inflate(R.layout.filepreview_fragment, container, false)
        TraceMachine.exitMethod()

        return view
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the title is set again whenever the preview comes back to the
        // foreground.
        profileInteractor.setTitle(getString(R.string.header_preview))
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        AppComponent.inject(this)

        viewModel =
            ViewModelProvider(this, viewModelFactory).get(UploadBillViewModel::class.java)

        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed rather
        // than when the fragment is.
        viewModel.billType.observe(viewLifecycleOwner, ProfileBillObserver(this, 1))

        // Without arguments nothing is decoded and the image view keeps its layout default; the
        // click handlers below are set either way.
        if (arguments != null) {
            filePath = this.requireArguments().getString("file_path")
            Log.i("file", "file name pre" + filePath)
            // Target box for the preview decode: a 4000x3000 photo is landscape, so inSampleSize =
            // round(3000/600) = 5.
            val imageWeight = 800
            val imageHeight = 600
            var bitmapOption: BitmapFactory.Options?
            var inSampleSize = 1

            //Decode image size
            bitmapOption = BitmapFactory.Options()
            // First pass reads only outWidth and outHeight; if the file cannot be decoded they are
            // -1, which keeps inSampleSize at 1.
            bitmapOption.inJustDecodeBounds = true
            BitmapFactoryInstrumentation.decodeFile(filePath, bitmapOption)

            val originalHeight = bitmapOption.outHeight
            val originalWidth = bitmapOption.outWidth

            if (originalHeight > imageHeight || originalWidth > imageWeight) {
                if (originalWidth > originalHeight) {
                    inSampleSize =
                        Math.round(originalHeight.toFloat() / imageHeight.toFloat())
                } else {
                    inSampleSize = Math.round(originalWidth.toFloat() / imageWeight.toFloat())
                }
            }

            //Decode Bitmap
            bitmapOption.inJustDecodeBounds = false
            bitmapOption.inSampleSize = inSampleSize

            //Decode bitmap with inSampleSize set
            val bitmap: Bitmap? = BitmapFactoryInstrumentation.decodeFile(filePath, bitmapOption)
            val imageView = requireView().findViewById<ImageView>(R.id.image_preview)
            // Stays 0 when EXIF reading fails or reports normal, flipped or transposed
            // orientations, so only the three plain rotations are corrected.
            var rotate = 0
            try {
                // When filePath is null, the !! throws inside the try; the catch prints it and
                // rotate stays 0.
                val imageFile = filePath!!.let { File(it).absolutePath }
                val exif = ExifInterface(imageFile)
                val orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                )

                when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_270 -> {
                        rotate = 270
                    }
                    ExifInterface.ORIENTATION_ROTATE_180 -> {
                        rotate = 180
                    }
                    ExifInterface.ORIENTATION_ROTATE_90 -> {
                        rotate = 90
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // With rotate 90 an 800x600 bitmap comes out 600x800; with 0 the matrix stays
            // identity.
            val matrix = Matrix()
            matrix.postRotate(rotate.toFloat())
            // A failed decode leaves bitmap null, and the image view is then given null instead of
            // calling createBitmap.
            val rotatedBitmap = if (bitmap == null) null else Bitmap.createBitmap(
                bitmap, 0, 0, bitmap.width,
                bitmap.height, matrix, true
            )
            imageView.setImageBitmap(rotatedBitmap)
        }

        val imageCheckButton = requireView().findViewById<ImageView>(R.id.image_tick)
        imageCheckButton.setOnClickListener(
            BillClickHandler(this, 1)
        )

        val selectBillType = requireView().findViewById<TextView>(R.id.select_bill_type)
        selectBillType.setOnClickListener(ClickDispatcher(this, 1))
    }

    /**
     * singleSelectItem!! throws on a null selection; requireView throws if this runs after the
     * view is destroyed.
     */
    override fun selectItem(singleSelectItem: SingleSelectItem?) {
        billType = singleSelectItem!!.billType
        val selectBillType = requireView().findViewById<TextView>(R.id.select_bill_type)
        selectBillType.text = billType
    }

    // Required by TraceFieldInterface; the trace handle is not used here.
    override fun _nr_setTrace(trace: Trace?) {
    }
}
