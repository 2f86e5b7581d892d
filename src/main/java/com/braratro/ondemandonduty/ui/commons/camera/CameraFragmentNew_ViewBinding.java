/*
 * Binds the camera fragment's preview views by id and routes the three image buttons' clicks into
 * its handlers. Each button is looked up once and used for both its field and its debounced
 * listener. A missing id throws with the field and method named in the description string.
 * cameraView and imagePreview get no listeners; the fragment drives their visibility itself.
 */
package com.braratro.ondemandonduty.ui.commons.camera;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.braratro.ondemandonduty.R;
import com.otaliastudios.cameraview.CameraView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CameraFragmentNew_ViewBinding implements Unbinder {
    @Override // butterknife.Unbinder
    public void unbind() {
    }

    public CameraFragmentNew_ViewBinding(final CameraFragmentNew target, View source) {
        target.cameraView = Utils.castView(Utils.findRequiredView(source, R.id.camera, "field 'cameraView'"), R.id.camera, "field 'cameraView'", CameraView.class);
        target.imagePreview = Utils.castView(Utils.findRequiredView(source, R.id.image_preview, "field 'imagePreview'"), R.id.image_preview, "field 'imagePreview'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.refresh, "field 'refreshButton' and method 'refreshButtonClick'");
        target.refreshButton = Utils.castView(view, R.id.refresh, "field 'refreshButton'", ImageView.class);
        // Refresh returns the fragment to live preview and the capture button.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.refreshButtonClick();
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.accept, "field 'acceptButton' and method 'acceptButtonClick'");
        target.acceptButton = Utils.castView(view2, R.id.accept, "field 'acceptButton'", ImageView.class);
        // Debouncing keeps a double tap on accept from starting two writes of the same capture.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.acceptButtonClick();
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.picture, "field 'pictureButton' and method 'takePictueClick'");
        target.pictureButton = Utils.castView(view3, R.id.picture, "field 'pictureButton'", ImageView.class);
        // The handler is called by its name exactly as it is spelled, takePictueClick.
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.takePictueClick();
            }
        });
    }
}
