/*
 * Shows one proof as a bottom-sheet dialog with two tabs, details and map, which swap a child
 * fragment inside fragment_file_placeholder. The proof arrives as JSON under point_proof, is
 * parsed in onCreateView and is re-serialized into each child fragment's own arguments. viewMode
 * records the tab on screen (1 for details, 2 for map) and gates the tab clicks, so only a switch
 * to the other tab does any work. Cancel and dismiss both restore the host activity's window
 * through DateUtils.restoreWindow.
 */
package com.braratro.ondemandonduty.ui.proof.showfiles;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.newrelic.agent.android.NewRelic;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.db.entity.order.PointProof;

import app.common.DateUtils;

import ui.proof.FileGeotagFragment;
import ui.proof.FilePreviewLayoutListener;

@Instrumented
public class FilePreviewDialogFragment extends BottomSheetDialogFragment {

    /**
     * Stays 0 until a child is first shown, then holds 1 for details or 2 for map; while it is 0,
     * as when no arguments were given, both tab clicks do nothing.
     */
    public int viewMode;
    public PointProof pointProof;
    public View rootView;

    @BindView(R.id.menu_button)
    public ImageView backButton;

    @BindView(R.id.details_switch)
    public TextView detailsSwitch;

    @BindView(R.id.map_switch)
    public TextView mapSwitch;


    /**
     * When registered on a sheet, dismisses the dialog once the sheet reports the hidden state, so
     * swiping it away closes the fragment as well; slide offsets are ignored.
     */
    public BottomSheetBehavior.BottomSheetCallback sheetCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }
    };


    public FilePreviewDialogFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = View.inflate(getContext(), R.layout.fragment_dialog_file_preview, null);
        ButterKnife.bind(this, rootView);

        NewRelic.setInteractionName(getClass().getSimpleName());

        if (getArguments() != null) {
            // The argument must hold PointProof JSON; the parsed object is reused for both tabs.
            pointProof = new Gson().fromJson(getArguments().getString("point_proof"), PointProof.class);
            showPreviewFragment();
        }
        return rootView;
    }


    public final void showPreviewFragment() {

        // Set here as well as in the click handler, so the first display from onCreateView also
        // counts as the details tab.
        viewMode = 1;
        PointProof object = pointProof;

        Fragment fragment = new FilePreviewFragment();
        Bundle bundle = new Bundle();
        // The child gets its own JSON copy, so it parses a separate PointProof instead of sharing
        // this field.
        bundle.putString("point_proof", new Gson().toJson(object));

        fragment.setArguments(bundle);

        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // replace removes whichever child currently sits in the placeholder, so only one tab's
        // fragment is attached at a time.
        fragmentTransaction.replace(R.id.fragment_file_placeholder, fragment);

        fragmentTransaction.commit();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new FilePreviewLayoutListener(this));
    }


    @OnClick(R.id.details_switch)
    public void detailsSwitchClick(View view) {
        // Acts only when the map tab is showing; a second tap on details does not rebuild the
        // child.
        if (viewMode == 2) {
            // Resource 0 clears the background, so the inactive tab becomes plain white text,
            // while the active tab gets primary-colored text on the filled background.
            mapSwitch.setTextColor(getResources().getColor(R.color.white));
            mapSwitch.setBackgroundResource(0);

            detailsSwitch.setTextColor(getResources().getColor(R.color.colorPrimary));
            detailsSwitch.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_white_filled));

            viewMode = 1;

            showPreviewFragment();
        }

    }

    @OnClick(R.id.map_switch)
    public void mapSwitchClick(View view) {
        if (viewMode == 1) {
            detailsSwitch.setTextColor(getResources().getColor(R.color.white));
            detailsSwitch.setBackgroundResource(0);

            mapSwitch.setTextColor(getResources().getColor(R.color.colorPrimary));
            mapSwitch.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_white_filled));

            viewMode = 2;
            showMapFragment();
        }
    }

    private void showMapFragment() {
        viewMode = 2;
        PointProof object = pointProof;

        Fragment fragment = new FileGeotagFragment();
        Bundle bundle = new Bundle();
        bundle.putString("point_proof", new Gson().toJson(object));

        fragment.setArguments(bundle);

        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        fragmentTransaction.replace(R.id.fragment_file_placeholder, fragment);

        fragmentTransaction.commit();
    }


    @OnClick(R.id.menu_button)
    public void onBackButtonClick(View view) {
        dismiss();
    }


    @Override
    public void onCancel(DialogInterface dialog) {
        DateUtils.restoreWindow(getActivity(), getActivity().getWindow(), 0);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        DateUtils.restoreWindow(getActivity(), getActivity().getWindow(), 0);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Requested on the freshly created dialog before any content is set, because window
        // features must be requested first.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }


}
