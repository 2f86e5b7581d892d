/*
 * A fragment that takes one picture and confirms it. onAttach casts the hosting context to
 * ProfileFragmentInteractor. onActivityCreated chooses a timestamped output file in internal
 * storage. onViewCreated ties the CameraView to the view lifecycle and registers a
 * CameraEventListener built on this fragment. The capture button calls takePicture, accept writes
 * cameraOptions' bytes to pictureFile through CameraCallback, and refresh returns to live preview.
 * setActionButtonsVisible switches between the capture button alone and the accept and refresh
 * pair.
 */
package com.braratro.ondemandonduty.ui.commons.camera;

import callbacks.CameraCallback;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;
import com.newrelic.agent.android.tracing.TraceMachine;
import com.braratro.ondemandonduty.R;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;

import com.otaliastudios.cameraview.CameraUtils;

import java.io.File;

import app.profile.ProfileFragmentInteractor;

import events.CameraEventListener;

@Instrumented
public class CameraFragmentNew extends Fragment implements TraceFieldInterface {
    public static final CameraFragmentNew DEFAULT_INSTANCE = new CameraFragmentNew();
    @BindView(R.id.accept)
    public ImageView acceptButton;
    @BindView(R.id.camera)
    public CameraView cameraView;
    /**
     * Holds the captured result. acceptButtonClick calls getData on it, so it must be assigned
     * before accept is clicked; nothing in this class assigns it.
     */
    public PictureResult cameraOptions;
    @BindView(R.id.image_preview)
    public ImageView imagePreview;
    /**
     * Set in onAttach. A host that does not implement the interface throws ClassCastException
     * there.
     */
    public ProfileFragmentInteractor host;
    /**
     * Stays null when the pictures directory neither exists nor can be created.
     */
    public File pictureFile;
    @BindView(R.id.picture)
    public ImageView pictureButton;
    @BindView(R.id.refresh)
    public ImageView refreshButton;

    /**
     * The New Relic trace injected through _nr_setTrace.
     */
    public Trace _nr_trace;

    @Override // com.newrelic.agent.android.api.v2.TraceFieldInterface
    public void _nr_setTrace(Trace trace) {
        this._nr_trace = trace;
    }

    @Override // androidx.fragment.app.Fragment
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The millisecond timestamp makes each file name unique per creation, for example 123
        // gives THUMBNAIL_123.jpg.
        String timeStamp = String.valueOf(System.currentTimeMillis());
        Context context = getActivity();
        File internalStorageDirectory = new File(context.getFilesDir(), "pictures");
        // exists() short-circuits, so mkdirs runs only when the directory is missing.
        if (internalStorageDirectory.exists() || internalStorageDirectory.mkdirs()) {
            this.pictureFile = new File(internalStorageDirectory.getPath() + File.separator + "THUMBNAIL_" + timeStamp + ".jpg");
        } else {
            this.pictureFile = null;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        this.host = (ProfileFragmentInteractor) context;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A NoSuchFieldError from the first call is swallowed and the same call is made again.
        try {
            TraceMachine.enterMethod(null, "CameraFragmentNew#onCreateView", null);
        } catch (NoSuchFieldError unused) {
            TraceMachine.enterMethod(null, "CameraFragmentNew#onCreateView", null);
        }
        View inflate = inflater.inflate(R.layout.fragment_camera_new, container, false);
        // The @BindView fields are null until this bind runs, so no handler may touch them before
        // onCreateView.
        ButterKnife.bind(this, inflate);
        TraceMachine.exitMethod();
        return inflate;
    }

    @OnClick
    public void acceptButtonClick() {
        PictureResult cameraOptions = this.cameraOptions;
        File picture = this.pictureFile;
        CameraCallback listener = new CameraCallback(this);
        byte[] data = cameraOptions.getData();
        Handler handler = new Handler();
        // Writes the captured bytes to the chosen file and reports the outcome to the
        // CameraCallback built on this fragment.
        CameraUtils.writeToFile(data, picture, listener);
    }

    @Override // androidx.fragment.app.Fragment
    public void onStart() {
        super.onStart();
    }

    @Override // androidx.fragment.app.Fragment
    public void onStop() {
        super.onStop();
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // With the view lifecycle as owner, CameraView opens and closes the camera itself, so
        // onStart and onStop do nothing extra.
        this.cameraView.setLifecycleOwner(getViewLifecycleOwner());
        CameraView cameraView = this.cameraView;
        CameraEventListener cameraEventListener = new CameraEventListener(this);
        cameraView.addCameraListener(cameraEventListener);
    }

    @OnClick
    public void refreshButtonClick() {
        // Clearing the bitmap drops the old capture before the live camera is shown again and the
        // capture button comes back.
        this.imagePreview.setImageBitmap(null);
        this.cameraView.setVisibility(View.VISIBLE);
        this.imagePreview.setVisibility(View.GONE);
        setActionButtonsVisible(false);
    }

    @OnClick
    public void takePictueClick() {
        this.cameraView.takePicture();
    }

    /**
     * true shows accept and refresh and hides capture; false does the reverse, so the two sets are
     * never visible together.
     */
    public final void setActionButtonsVisible(boolean value) {
        if (value) {
            this.acceptButton.setVisibility(View.VISIBLE);
            this.refreshButton.setVisibility(View.VISIBLE);
            this.pictureButton.setVisibility(View.GONE);
            return;
        }
        this.acceptButton.setVisibility(View.GONE);
        this.refreshButton.setVisibility(View.GONE);
        this.pictureButton.setVisibility(View.VISIBLE);
    }
}
