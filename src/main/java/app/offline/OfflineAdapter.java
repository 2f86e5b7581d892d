/*
 * Binds each string of a list to a stock single-line Android row, one row per element.
 */
package app.offline;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * One row per order (external id) that still has queued offline requests.
 */
public class OfflineAdapter extends RecyclerView.Adapter<OfflineAdapter.ViewHolder> {
    /**
     * The list is held as passed, not copied, so outside changes show through getItemCount and
     * onBindViewHolder, but RecyclerView only redraws after a notify call.
     */
    public final List<String> items;

    public OfflineAdapter(List<String> items) {
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.text.setText(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public ViewHolder(View itemView) {
            super(itemView);
            // text1 is the single TextView in the platform layout simple_list_item_1.
            text = itemView.findViewById(android.R.id.text1);
        }
    }
}
