/*
 * Shows a bottom sheet listing packages from a JSON array passed in the arguments under
 * "package_list", with an item-count header above it. The sheet setup matches the
 * additional-information sheet: inflate, bind, set content, attach the show listener and stretch
 * to full height. It also sets a zero peek height and a callback that dismisses on collapse or
 * hide. The JSON is parsed into PointPackage objects through the monitoring wrapper around Gson,
 * then handed to a PackageSummaryAdapter in a vertical list.
 */
package com.braratro.ondemandonduty.ui.orderpackages;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.db.entity.order.PointPackage;

import app.ui.dialog.PackagesDialogShowListener;
import app.packages.PackageSummaryAdapter;

import java.lang.reflect.Type;
import java.util.List;

@Instrumented
public class ShowPackagesDialogFragment extends BottomSheetDialogFragment   {

    public static final int INITIAL_VALUE = 0;

    @BindView(R.id.file_recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.items_header)
    public TextView itemsHeader;

    // Closes the dialog once the sheet is hidden or collapsed.
    public BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
            // The peek height is 0, so a collapsed sheet shows nothing and is closed like a hidden
            // one.
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                dismiss();
            }

        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }
    };

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.layout_items_list, null);
        // The fields must be bound here, before recyclerView and itemsHeader are used below.
        ButterKnife.bind(this, contentView);
        dialog.setContentView(contentView);
        dialog.setOnShowListener(PackagesDialogShowListener.INSTANCE);


        // The parent only exists after setContentView, because inflate was given a null root.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        ViewGroup.LayoutParams contentViewParam = contentView.getLayoutParams();
        contentViewParam.height = ViewGroup.LayoutParams.MATCH_PARENT;
        if (behavior instanceof BottomSheetBehavior) {
            BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
            bottomSheetBehavior.setBottomSheetCallback(bottomSheetCallback);
            bottomSheetBehavior.setPeekHeight(0);
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            String packageListString = bundle.getString("package_list");
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // PointPackage objects instead of generic maps.
            Type type = new TypeToken<List<PointPackage>>() {
            }.getType();
            Gson gson = new Gson();
            // Goes through the instrumentation wrapper so that the parse is recorded, and returns
            // what Gson parses.
            List<PointPackage> packageArrayList = GsonInstrumentation.fromJson(gson, packageListString, type);
            LinearLayoutManager linearLayoutManager =  new LinearLayoutManager(getContext());
            PackageSummaryAdapter packageSummaryAdapter = new PackageSummaryAdapter(packageArrayList);
            recyclerView.setAdapter(packageSummaryAdapter);
            recyclerView.setLayoutManager(linearLayoutManager);
            // For example, three packages give "3 " followed by the localized items string.
            itemsHeader.setText(packageArrayList.size() + " "+this.getString(R.string.items));
        }
    }

}
