/*
 * Row holder that inflates single_select_list_item with attachToRoot false, so RecyclerView
 * attaches the row itself. It keeps the interactor for row callbacks.
 */
package app.ui.singleselect

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.braratro.ondemandonduty.R

class SingleSelectViewHolder (
    inflater: LayoutInflater,
    group: ViewGroup,
    singleSelectInteractor: SingleSelectInteractor)
    : RecyclerView.ViewHolder(inflater.inflate(R.layout.single_select_list_item, group, false)) {

    val interactor = singleSelectInteractor
}
