/*
 * Runs the picture step. onCreateView inflates the layout. onActivityCreated then injects
 * dependencies, fetches the activity-scoped OrderProofViewModel, reads REQUESTED_TYPE, binds the
 * CameraView to this fragment's lifecycle and wires the picture, refresh, accept and back
 * controls. PictureTakenListener stores each capture in capturedImage and swaps the camera for a
 * preview, and setReviewMode switches which controls show. System back goes through finishOrWarn,
 * which holds the user here while the picture is mandatory.
 */
package app.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.camera.TakePictureClickListener
import app.di.AppComponent
import app.ui.base.ViewModelFactory
import com.newrelic.agent.android.NewRelic
import com.braratro.ondemandonduty.R
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.PictureResult
import java.io.File
import javax.inject.Inject

class TakePictureFragment : Fragment() {

    companion object {
        const val INITIAL_INDEX: Int = 0
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var viewModel: OrderProofViewModel
    var requestedType: String? = null
    /**
     * Set by PictureTakenListener when a picture is taken; null until the first capture.
     */
    var capturedImage: PictureResult? = null
    var photoFile: File? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        NewRelic.setInteractionName(TakePictureFragment::class.java.simpleName)
        // Must run before viewModelFactory is read on the next line, or the lateinit property
        // throws.
        AppComponent.inject(this)
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(OrderProofViewModel::class.java)
        // Without arguments requestedType stays null, so the picture is treated as not mandatory.
        arguments?.let {
            requestedType = requireArguments().getString("REQUESTED_TYPE")
        }
        requireView().findViewById<TextView>(R.id.toolbarTitle).text = resources.getString(R.string.take_a_picture)


        // With this fragment as lifecycle owner, the camera opens and closes with the fragment's
        // lifecycle rather than by explicit calls.
        requireView().findViewById<CameraView>(R.id.cameraView).setLifecycleOwner(this)
        requireView().findViewById<CameraView>(R.id.cameraView).addCameraListener(PictureTakenListener(this))
        requireView().findViewById<ImageView>(R.id.picture).setOnClickListener(TakePictureClickListener(this))
        requireView().findViewById<ImageView>(R.id.refresh).setOnClickListener(PreviewClickListener(this, 0))
        requireView().findViewById<ImageView>(R.id.accept).setOnClickListener(TakePictureAcceptClickListener(this))
        requireView().findViewById<ImageView>(R.id.backButton).setOnClickListener(ProfileClickListener(this, 0))

        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so
        // callbacks do not pile up across view recreations.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, TakePictureBackCallback(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.take_picture_fragment, container, false)
    }


    /**
     * The comparison is case-sensitive: only exactly MANDATORY shows the toast, while null or any
     * other value finishes the host activity.
     */
    fun finishOrWarn() {
        // A mandatory picture must be taken before the screen can be left
        if (requestedType != null && requestedType.equals("MANDATORY", ignoreCase = false)) {
            Toast.makeText(context, R.string.please_enter_picture, Toast.LENGTH_SHORT).show()
        } else {
            requireActivity().finish()
        }
    }

    /**
     * True shows accept and refresh and hides the capture button, for judging a taken picture;
     * false hides both and shows the capture button again.
     */
    fun setReviewMode(replayMode: Boolean) {
        if (replayMode) {
            requireView().findViewById<ImageView>(R.id.accept).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.refresh).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.picture).visibility = View.GONE
        } else {
            requireView().findViewById<ImageView>(R.id.accept).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.refresh).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.picture).visibility = View.VISIBLE
        }
    }
}
