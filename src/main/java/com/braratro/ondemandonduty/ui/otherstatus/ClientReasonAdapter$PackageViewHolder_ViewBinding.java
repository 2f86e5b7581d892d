/*
 * Each row view is found by id in source and stored on the holder; unbind nulls the same three
 * fields and the held target, so the binding keeps no views after unbinding.
 */
package com.braratro.ondemandonduty.ui.otherstatus;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braratro.ondemandonduty.R;

/**
 * Binds the three views of a cancel-reason row; ButterKnife.bind in PackageViewHolder finds this
 * class by name.
 */
public class ClientReasonAdapter$PackageViewHolder_ViewBinding implements Unbinder {
    private ClientReasonAdapter.PackageViewHolder target;

    public ClientReasonAdapter$PackageViewHolder_ViewBinding(ClientReasonAdapter.PackageViewHolder target, View source) {
        this.target = target;
        // Each lookup throws at bind time if the row layout lacks the id or holds another view
        // type, with the quoted field name in the error.
        target.itemName = Utils.findRequiredViewAsType(source, R.id.itemName, "field 'itemName'", TextView.class);
        target.parentView = Utils.findRequiredViewAsType(source, R.id.parentView, "field 'parentView'", LinearLayout.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        ClientReasonAdapter.PackageViewHolder target = this.target;
        // A null target means an earlier unbind already ran, so a second call fails instead of
        // passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before its fields are cleared, which is what makes the
        // check above fail on a repeated call.
        this.target = null;
        target.itemName = null;
        target.parentView = null;
        target.checkBox = null;
    }
}
