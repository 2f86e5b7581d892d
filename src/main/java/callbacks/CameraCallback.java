package callbacks;

import androidx.annotation.Nullable;

import com.braratro.ondemandonduty.ui.commons.camera.CameraFragmentNew;
import com.otaliastudios.cameraview.FileCallback;

import java.io.File;

/**
 * Runs once an accepted picture is written to its file: the camera screen's host opens that file
 * in its preview. A failed write (null file) opens nothing.
 */
public final class CameraCallback implements FileCallback {

    public final CameraFragmentNew fragment;

    public CameraCallback(CameraFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFileReady(@Nullable File file) {
        if (file != null) {
            fragment.host.openUrl("PROFILE_PREVIEW_FRAGMENT", file.getPath());
        }
    }
}
