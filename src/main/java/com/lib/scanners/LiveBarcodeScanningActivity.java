/*
 * onCreate builds the whole layout in code, wires the camera source's frame decoder to feed each
 * decoded value into the WorkflowModel, and subscribes two observers, which get this activity, to
 * the model's state and detected barcode. onResume moves the model to DETECTING, and onPause
 * resets the local state and stops the preview. startCameraPreview and stopCameraPreview only pass
 * this screen's preview and camera source on to the model.
 */
package com.lib.scanners;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.braratro.ondemandonduty.R;
import com.google.android.material.chip.Chip;
import com.lib.scanners.camera.CameraSourcePreview;
import com.lib.scanners.camera.GraphicOverlay;


import app.callbacks.ResultUpdateObserver;
import app.callbacks.ScreenUpdateObserver;
import camera.BarcodeFrameDecoder;
import camera.WorkflowModel;
import camera.CameraSource;
import scanning.BarcodeResult;

/**
 * Full-screen camera barcode scanner: shows the camera preview with a prompt chip and, for each
 * code read, a sheet with its value (BarcodeResultFragment). The camera stops while the sheet is
 * shown and starts again when it is closed.
 */
public class LiveBarcodeScanningActivity extends AppCompatActivity {


    /**
     * Reset to NOT_STARTED in both onResume and onPause; like the fields below it is public, so
     * objects given this activity can reach it.
     */
    public WorkflowModel.WorkflowState workflowState;
    public Chip promptChip;
    public AnimatorSet promptChipAnimator;
    public CameraSourcePreview preview;
    public CameraSource cameraSource;
    public WorkflowModel workflowModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);

        // The overlay is both a child view of the preview and registered with it, and gets an id
        // so it can be found by R.id.camera_preview_graphic_overlay.
        preview = new CameraSourcePreview(this, null);
        GraphicOverlay overlay = new GraphicOverlay(this, null);
        overlay.setId(R.id.camera_preview_graphic_overlay);
        preview.addView(overlay);
        preview.setOverlay(overlay);
        root.addView(preview, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Density turns dp into pixels: at density 2.0 the 24 dp bottom margin becomes 48 px and
        // the 16 dp slide offset 32 px.
        float density = getResources().getDisplayMetrics().density;
        promptChip = new Chip(this);
        // Starts hidden; nothing in onCreate makes it visible.
        promptChip.setVisibility(View.GONE);
        FrameLayout.LayoutParams chipParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        chipParams.bottomMargin = (int) (24 * density);
        root.addView(promptChip, chipParams);
        setContentView(root);

        // The chip fades in while sliding up.
        promptChipAnimator = new AnimatorSet();
        promptChipAnimator.playTogether(
                ObjectAnimator.ofFloat(promptChip, View.ALPHA, 0f, 1f),
                ObjectAnimator.ofFloat(promptChip, View.TRANSLATION_Y, 16 * density, 0f));
        // 250 ms applies to both the fade and the slide.
        promptChipAnimator.setDuration(250);

        cameraSource = new CameraSource(this);
        // Scoped to this activity, so a configuration change gets back the same model and its
        // LiveData values.
        workflowModel = new ViewModelProvider(this).get(WorkflowModel.class);
        cameraSource.setFrameDetector(new BarcodeFrameDecoder(new BarcodeFrameDecoder.Callback() {
            @Override
            public void onBarcode(String rawValue) {
                workflowModel.onBarcodeDetected(new BarcodeResult(rawValue));
            }
        }));
        // Both observers follow this activity's lifecycle, getting updates only while it is at
        // least started and being removed when it is destroyed.
        workflowModel.workflowState.observe(this, new ScreenUpdateObserver(this, 0));
        workflowModel.detectedBarcode.observe(this, new ResultUpdateObserver(this, 0));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared so the DETECTING state below counts as a change after a pause.
        workflowState = WorkflowModel.WorkflowState.NOT_STARTED;
        workflowModel.setWorkflowState(WorkflowModel.WorkflowState.DETECTING);
    }

    @Override
    protected void onPause() {
        super.onPause();
        workflowState = WorkflowModel.WorkflowState.NOT_STARTED;
        stopCameraPreview();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the camera source directly, apart from the model's stopPreview that onPause goes
        // through.
        cameraSource.stop();
    }

    /**
     * Starting and stopping are left to the model, which gets the preview and camera source built
     * in onCreate.
     */
    public void startCameraPreview() {
        workflowModel.startPreview(preview, cameraSource);
    }

    public void stopCameraPreview() {
        workflowModel.stopPreview(preview, cameraSource);
    }
}
