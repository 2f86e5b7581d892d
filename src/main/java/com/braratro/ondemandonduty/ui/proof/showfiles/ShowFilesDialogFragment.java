/*
 * Lists a set of proofs in a full-height bottom sheet with a three-column grid and counters for
 * signatures and photos. setupDialog builds everything: it sets the content view and hooks a sheet
 * callback with zero peek height. It then parses the file_list JSON argument, groups the proofs by
 * name, flattens them into list items for FileAdapter and counts the SIGN and PICTURE entries. As
 * the adapter's callback, showFilePreview opens a FilePreviewDialogFragment for the chosen proof.
 */
package com.braratro.ondemandonduty.ui.proof.showfiles;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.NewRelic;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.db.entity.order.PointProof;
import com.braratro.ondemandonduty.model.HeaderItem;
import com.braratro.ondemandonduty.model.ListItem;
import com.braratro.ondemandonduty.model.PointProofItem;

import ui.proof.BottomSheetShowListener;
import proof.ShowFilesCallback;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

@Instrumented
public class ShowFilesDialogFragment extends BottomSheetDialogFragment implements ShowFilesCallback {

    public static final int INITIAL_COUNT = 0;

    public int signatureCount;
    public int photoCount;


    @BindView(R.id.file_recycler_view)
    public RecyclerView recyclerView;

    @BindView(R.id.signature_layout)
    public LinearLayout signatureLayout;

    @BindView(R.id.photo_layout)
    public LinearLayout photoLayout;

    @BindView(R.id.signature_counter)
    public TextView signatureTextView;

    @BindView(R.id.photo_counter)
    public TextView photoTextView;



    /**
     * With peek height 0 the collapsed state shows nothing, so collapsed and hidden both dismiss
     * the dialog.
     */
    public BottomSheetBehavior.BottomSheetCallback sheetCallback = new BottomSheetBehavior.BottomSheetCallback() {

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


    public ShowFilesDialogFragment() {
        signatureCount = INITIAL_COUNT;
        photoCount = INITIAL_COUNT;
    }



    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        View contentView = View.inflate(getContext(), R.layout.fragment_dialog_files_list, null);
        ButterKnife.bind(this, contentView);

        NewRelic.setInteractionName(getClass().getSimpleName());

        dialog.setContentView(contentView);
        dialog.setOnShowListener(BottomSheetShowListener.INSTANCE);

        // Read after setContentView, because only then does the content view have a parent, whose
        // CoordinatorLayout params carry the sheet behavior.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams)
                ((View) contentView.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        contentView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;

        // The callback and the zero peek height are applied only if the parent really uses a
        // BottomSheetBehavior; otherwise no state callback fires.
        if (behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).addBottomSheetCallback(sheetCallback);

            // set default size
            ((BottomSheetBehavior) behavior).setPeekHeight(0);
        }

        if (getArguments() != null) {
            // TypeToken keeps the List<PointProof> element type that erasure would lose, so Gson
            // builds PointProof objects rather than maps. The argument must hold a JSON array; a
            // missing key yields a null list, and the loop below then throws.
            Type listType = new TypeToken<List<PointProof>>() {}.getType();
            List<PointProof> pointProof = new Gson().fromJson(getArguments().getString("file_list"), listType);

            Context context = getContext();

            RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(context, 3);


            List<ListItem> listItems = new ArrayList<>();

            // TreeMap orders the groups by name, so for those names the rows come out as NOTE,
            // PICTURE, SIGN, while proofs within a group keep their input order.
            Map<String, List<PointProof>> pointProofMap = new TreeMap<>();

            for (PointProof pp : pointProof) {
                List<PointProof> currentList = pointProofMap.get(pp.getName());
                if (currentList == null) {
                    currentList = new ArrayList<>();
                    pointProofMap.put(pp.getName(), currentList);
                }
                currentList.add(pp);
            }


            for (String name: pointProofMap.keySet()) {

                HeaderItem headerItem = new HeaderItem();
                headerItem.setName(name);

                for (PointProof ppp : pointProofMap.get(name)) {

                    PointProofItem pointProofItem = new PointProofItem();
                    pointProofItem.setPointProof(ppp);
                    listItems.add(pointProofItem);

                    // Counts come from group names, so each SIGN or PICTURE proof adds exactly one
                    // to its counter.
                    if (name.equals("SIGN")) {
                        signatureCount++;
                    }

                    if (name.equals("PICTURE")) {
                        photoCount++;
                    }
                }

            }

            FileAdapter fileAdapter = new FileAdapter(this, listItems);



            recyclerView.setAdapter(fileAdapter);
            recyclerView.setLayoutManager(mLayoutManager);

        }

        // A zero count hides its whole counter layout, which happens to both layouts when no
        // arguments were given.
        signatureLayout.setVisibility(signatureCount == 0 ? View.GONE : View.VISIBLE);
        photoLayout.setVisibility(photoCount == 0 ? View.GONE : View.VISIBLE);

        photoTextView.setText(String.valueOf(photoCount));
        signatureTextView.setText(String.valueOf(signatureCount));

    }




    @Override
    public void showFilePreview(PointProof pointProof) {
        FilePreviewDialogFragment newFragment = new FilePreviewDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putString("point_proof", new Gson().toJson(pointProof));

        newFragment.setArguments(bundle);

        // Shown on the activity's fragment manager rather than this fragment's child manager, so
        // the preview is a separate dialog and not a child of this sheet; getTag is still null
        // here, so the dialog is added without a tag.
        newFragment.show(getActivity().getSupportFragmentManager(), newFragment.getTag());
    }

}
