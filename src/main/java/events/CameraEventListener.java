package events;

import androidx.annotation.NonNull;
import android.view.View;

import com.braratro.ondemandonduty.ui.commons.camera.CameraFragmentNew;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.PictureResult;

/**
 * Camera events of the camera screen: a taken picture is kept and shown in place of the live
 * preview, with the accept and retake buttons.
 */
public final class CameraEventListener extends CameraListener {

    public final CameraFragmentNew fragment;

    public CameraEventListener(CameraFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPictureTaken(@NonNull PictureResult result) {
        fragment.cameraOptions = result;
        fragment.cameraView.setVisibility(View.GONE);
        fragment.imagePreview.setVisibility(View.VISIBLE);
        result.toBitmap(fragment.imagePreview::setImageBitmap);
        fragment.setActionButtonsVisible(true);
    }
}
