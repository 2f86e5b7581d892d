/*
 * Shows the notes passed in as JSON under "notes_list" in a bottom sheet. setupDialog inflates and
 * binds the layout and sets it as content. It then makes the sheet fill its parent, sets a peek
 * height of 0 and installs a callback that dismisses on hidden or collapsed. With arguments
 * present, Gson decodes the JSON into PointProof objects, each is wrapped in a PointProofItem, and
 * NotesAdapter lists them.
 */
package com.braratro.ondemandonduty.ui.proof.shownotes;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dialogs.DialogShowListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.NewRelic;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.db.entity.order.PointProof;
import com.braratro.ondemandonduty.model.ListItem;
import com.braratro.ondemandonduty.model.PointProofItem;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

@Instrumented
public class ShowNotesDialogFragment extends BottomSheetDialogFragment {

    /**
     * Used as the peek height, so a collapsed sheet shows nothing.
     */
    public static final int DEFAULT_CODE = 0;

    @BindView(R.id.file_recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.items_header)
    public TextView itemsHeader;

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        @SuppressLint("RestrictedApi") View contentView = View.inflate(getContext(), R.layout.layout_items_list, null);
        ButterKnife.bind(this, contentView);
        NewRelic.setInteractionName(this.getClass().getSimpleName());
        dialog.setContentView(contentView);
        dialog.setOnShowListener(DialogShowListener.INSTANCE);

        // The parent exists only after setContentView, because the bottom sheet dialog wraps the
        // content in a container inside a CoordinatorLayout; that container holds the behavior.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        // MATCH_PARENT lets the expanded sheet fill the available height.
        contentView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;

        // The callback and peek height apply only when the behavior really is a
        // BottomSheetBehavior.
        if (behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(bottomSheetCallback);
            ((BottomSheetBehavior) behavior).setPeekHeight(DEFAULT_CODE);
        }
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // PointProof objects instead of untyped maps.
            Type listType = new TypeToken<List<PointProof>>() {
            }.getType();
            List<PointProof> pointProofList = GsonInstrumentation.fromJson(new Gson(), getArguments().getString("notes_list"), listType);
            Context context = getContext();
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
            // Only PointProofItem rows are built here; no HeaderItem rows are added.
            ArrayList<ListItem> noteItems = new ArrayList<>();
            for (PointProof notes : pointProofList) {
                PointProofItem pointProofItem = new PointProofItem();
                pointProofItem.setPointProof(notes);
                noteItems.add(pointProofItem);
            }
            NotesAdapter notesAdapter = new NotesAdapter(noteItems);
            recyclerView.setAdapter(notesAdapter);
            recyclerView.setLayoutManager(mLayoutManager);
            // The title is set only in this branch, so without arguments the header keeps its
            // layout text.
            itemsHeader.setText(getString(R.string.notes));
        }

    }

    /**
     * Hidden and collapsed both dismiss, so dragging the sheet down closes the dialog instead of
     * leaving an empty peek.
     */
    public BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                dismiss();
            }

        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
    };
}
