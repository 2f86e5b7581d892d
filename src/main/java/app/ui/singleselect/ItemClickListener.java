/*
 * Click listener that ties one selectable item to its view holder; a click hands that item to the
 * holder's interactor through onItemSelected.
 */
package app.ui.singleselect;

import android.view.View;

import com.braratro.ondemandonduty.model.profile.SingleSelectItem;

public final class ItemClickListener implements View.OnClickListener {

    public final SingleSelectViewHolder fragment;
    public final SingleSelectItem model;

    @Override
    public final void onClick(View view) {
        SingleSelectViewHolder singleSelectFragment = this.fragment;
        SingleSelectItem model = this.model;
        singleSelectFragment.getInteractor().onItemSelected(model);
    }

    /**
     * Both references are captured at creation, so each list row needs its own listener built for
     * its own item.
     */
    public ItemClickListener(SingleSelectViewHolder fragment,
                             SingleSelectItem model) {
        this.fragment = fragment;
        this.model = model;
    }
}
