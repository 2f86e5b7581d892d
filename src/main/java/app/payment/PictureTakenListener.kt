/*
 * Reacts to a captured picture by storing it on TakePictureFragment and swapping the camera view
 * for the image preview. It then decodes a bitmap scaled to fit within 1200 by 1200, which
 * CallbackAdapter receives for the fragment.
 */
package app.payment

import android.view.View
import android.widget.ImageView
import com.otaliastudios.cameraview.CameraListener
import app.ui.observers.CallbackAdapter
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.PictureResult
import com.braratro.ondemandonduty.R

class PictureTakenListener(val fragment: TakePictureFragment) : CameraListener() {
    override fun onPictureTaken(result: PictureResult) {
        fragment.capturedImage = result
        fragment.requireView().findViewById<CameraView>(R.id.cameraView).visibility = View.GONE
        fragment.requireView().findViewById<ImageView>(R.id.imagePreview).visibility = View.VISIBLE
        result.toBitmap(1200, 1200, CallbackAdapter(fragment))
    }
}
