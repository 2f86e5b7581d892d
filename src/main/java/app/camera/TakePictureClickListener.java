package app.camera;

import android.view.View;

import app.payment.TakePictureFragment;
import com.braratro.ondemandonduty.R;
import com.otaliastudios.cameraview.CameraView;

/**
 * The shutter of the take-picture screen: the camera takes a picture, which PictureTakenListener
 * then shows for review.
 */
public final class TakePictureClickListener implements View.OnClickListener {
    public final TakePictureFragment fragment;

    public TakePictureClickListener(TakePictureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ((CameraView) fragment.requireView().findViewById(R.id.cameraView)).takePicture();
        // The preview replaces the shutter until the picture is accepted or retaken.
        fragment.setReviewMode(true);
    }
}
