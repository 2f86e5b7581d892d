/*
 * Binds each TalbeRenModel to a row built from the cash collection item layout, colors its type
 * text by showBackground and gives each row a click listener.
 */
package talberen

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.braratro.ondemandonduty.model.profile.TalbeRenModel
import kotlinx.android.synthetic.main.item_cash_collection.view.*
import app.profile.TalbeRenCallback
import app.ui.ActionClickListener

class TalbeRenAdapter(val items : List<TalbeRenModel>, val listener: TalbeRenCallback) : RecyclerView.Adapter<TalbeRenViewHolder>(){

    lateinit var context : Context

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: TalbeRenViewHolder, position: Int) {
        val item=items.get(position)

        // Both branches set a color because a recycled row would otherwise keep the previous
        // item's color.
        if(item.showBackground)
            holder.itemView.text_type.setTextColor(Color.parseColor("#FF9F00"))//highlights the type text when the background flag is set
        else
            holder.itemView.text_type.setTextColor(Color.parseColor("#000000"))

        holder.itemView.text_type.text = item.name
        // Hours show only when open_t and close_t are both non-empty, so "9:00" and "17:00" give
        // "Opens: 9:00 to 17:00".
        if(item.open_t != "" && item.close_t != "")
            holder.itemView.text_date.text = "Opens: " + item.open_t + " to "+item.close_t
        else
            holder.itemView.text_date.text = "Unknown opening hours"

        holder.itemView.text_value.text = item.file_address
        holder.itemView.text_distance.text = item.distance.toString()+"km"

        // A new listener on every bind keeps a recycled row pointing at its current item.
        holder.itemView.setOnClickListener(
            ActionClickListener(
                this,
                item,
                2
            )
        )
    }

    /**
     * The second parameter receives the view type, which is unused because all rows share one
     * layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): TalbeRenViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        context = parent.context
        return TalbeRenViewHolder(
            inflater,
            parent
        )
    }


}
