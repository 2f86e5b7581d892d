/*
 * Shows cancel reasons as rows with a name and a checkbox, one row per CancelReason, each row
 * built from item_package_with_checkbox. Binding copies the reason's name and selected flag into
 * the row, then attaches a CancelReasonCheckedListener for the checkbox and a ClickListener for
 * the whole row. When readOnly is true every row hides its checkbox and is disabled.
 */
package com.braratro.ondemandonduty.ui.otherstatus

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cancelreason.CancelReasonCheckedListener
import app.cancelreason.CancelReasonListener
import butterknife.BindView
import butterknife.ButterKnife
import ui.clicks.ClickListener
import com.braratro.ondemandonduty.R
import com.braratro.ondemandonduty.db.entity.cancelreasons.CancelReason

class ClientReasonAdapter(
    @JvmField val listener: CancelReasonListener,
    @JvmField val cancelReasons: List<CancelReason>,
    private val readOnly: Boolean,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = cancelReasons.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns PackageViewHolder.
        val packageViewHolder = holder as PackageViewHolder
        val reason = cancelReasons[position]
        packageViewHolder.itemName.text = reason.name
        packageViewHolder.checkBox.isChecked = reason.selected
        // Set again on every bind because recycled holders would otherwise keep a listener tied to
        // the reason they showed before.
        packageViewHolder.checkBox.setOnCheckedChangeListener(CancelReasonCheckedListener(this, reason))
        packageViewHolder.parentView.setOnClickListener(ClickListener(packageViewHolder, 2))
        packageViewHolder.checkBox.visibility = if (readOnly) View.GONE else View.VISIBLE
        packageViewHolder.parentView.isEnabled = !readOnly
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_package_with_checkbox, parent, false)
        return PackageViewHolder(view)

    }

    /**
     * The item view must not be null, since both the superclass and ButterKnife.bind need it.
     */
    inner class PackageViewHolder(view: View?) : RecyclerView.ViewHolder(view!!) {

        @BindView(R.id.itemName)
        lateinit var itemName: TextView

        @BindView(R.id.parentView)
        lateinit var parentView: LinearLayout

        @BindView(R.id.checkBox)
        lateinit var checkBox: CheckBox

        init {
            // Fills the three @BindView fields from the item view; they are lateinit, so reading
            // one before this runs throws.
            ButterKnife.bind(this, view!!)
        }
    }

}
