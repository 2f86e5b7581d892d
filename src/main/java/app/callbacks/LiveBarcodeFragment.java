package app.callbacks;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.braratro.ondemandonduty.R;
import com.google.android.material.chip.Chip;
import com.lib.scanners.camera.CameraSourcePreview;
import com.lib.scanners.camera.GraphicOverlay;


import camera.BarcodeFrameDecoder;
import camera.CameraSource;
import camera.WorkflowModel;
import scanning.BarcodeResult;

/**
 * Camera scanner of the scan screen: shows the camera preview with a prompt chip, reads barcodes
 * from the frames and hands each code to the activity, which must implement Listener. After a
 * code is read the camera stops until resetScanner() is called.
 */
public class LiveBarcodeFragment extends Fragment {


    /**
     * Implemented by the activity that hosts the fragment.
     */
    public interface Listener {
        void onBarcodeScanned(String barcode);

        // Brings the activity's scan input back to its first state.
        void resetScanView();
    }

    /**
     * Takes the raw value of each code read.
     */
    public interface ScanProcessor {
        void process(String rawValue);
    }

    public ScanProcessor scanProcessor;
    public WorkflowModel.WorkflowState currentWorkflowState;
    public Chip promptChip;
    public AnimatorSet promptChipAnimator;
    public CameraSourcePreview preview;
    public CameraSource cameraSource;
    public WorkflowModel workflowModel;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        final Listener listener = (Listener) context;
        scanProcessor = new ScanProcessor() {
            @Override
            public void process(String rawValue) {
                listener.onBarcodeScanned(rawValue);
            }
        };
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        FrameLayout root = new FrameLayout(context);

        preview = new CameraSourcePreview(context, null);
        GraphicOverlay overlay = new GraphicOverlay(context, null);
        overlay.setId(R.id.camera_preview_graphic_overlay);
        preview.addView(overlay);
        preview.setOverlay(overlay);
        root.addView(preview, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        float density = context.getResources().getDisplayMetrics().density;
        promptChip = new Chip(context);
        promptChip.setVisibility(View.GONE);
        FrameLayout.LayoutParams chipParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        chipParams.bottomMargin = (int) (24 * density);
        root.addView(promptChip, chipParams);

        // The chip fades in while sliding up.
        promptChipAnimator = new AnimatorSet();
        promptChipAnimator.playTogether(
                ObjectAnimator.ofFloat(promptChip, View.ALPHA, 0f, 1f),
                ObjectAnimator.ofFloat(promptChip, View.TRANSLATION_Y, 16 * density, 0f));
        promptChipAnimator.setDuration(250);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        workflowModel = new ViewModelProvider(this).get(WorkflowModel.class);
        workflowModel.workflowState.observe(getViewLifecycleOwner(), new EventObserver<>(this, 0));
        workflowModel.detectedBarcode.observe(getViewLifecycleOwner(), new ActionObserver<>(this, 0));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared so the DETECTING state below counts as a change after a pause.
        currentWorkflowState = WorkflowModel.WorkflowState.NOT_STARTED;
        if (cameraSource == null) {
            cameraSource = new CameraSource(requireContext());
            cameraSource.setFrameDetector(new BarcodeFrameDecoder(new BarcodeFrameDecoder.Callback() {
                @Override
                public void onBarcode(String rawValue) {
                    workflowModel.onBarcodeDetected(new BarcodeResult(rawValue));
                }
            }));
        }
        workflowModel.setWorkflowState(WorkflowModel.WorkflowState.DETECTING);
    }

    @Override
    public void onPause() {
        super.onPause();
        currentWorkflowState = WorkflowModel.WorkflowState.NOT_STARTED;
        stopCameraPreview();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (cameraSource != null) {
            cameraSource.stop();
            cameraSource = null;
        }
    }

    public void startCameraPreview() {
        if (workflowModel != null && cameraSource != null) {
            workflowModel.startPreview(preview, cameraSource);
        }
    }

    public void stopCameraPreview() {
        if (workflowModel != null) {
            workflowModel.stopPreview(preview, cameraSource);
        }
    }

    /**
     * Stops reading codes and closes the camera.
     */
    public void stopScanner() {
        workflowModel.setWorkflowState(WorkflowModel.WorkflowState.NOT_STARTED);
        stopCameraPreview();
    }

    /**
     * Starts reading codes again after a code was read or the scanner was stopped.
     */
    public void resetScanner() {
        workflowModel.setWorkflowState(WorkflowModel.WorkflowState.DETECTING);
    }
}
