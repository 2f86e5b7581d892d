/*
 * Binds a list of log file entries to rows of the platform's one-line list layout; each row shows
 * the file name and, on a tap, hands the entry's path and name to the callback. The list is kept
 * as the reference passed in, so the count read by getItemCount is that list's current size.
 */
package logs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.braratro.ondemandonduty.model.log.LogInfo;

import java.util.List;

/**
 * One row per log file, showing its name. A tap asks the callback to offer that file for sharing.
 */
public class LogAdapter extends RecyclerView.Adapter<LogAdapter.LogViewHolder> {

    public final List<LogInfo> logFiles;
    public final LogActivityCallback callback;

    public LogAdapter(List<LogInfo> logFiles, LogActivityCallback callback) {
        this.logFiles = logFiles;
        this.callback = callback;
    }

    @NonNull
    @Override
    public LogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // simple_list_item_1 is a platform layout with a single TextView of id text1, which the
        // holder looks up.
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new LogViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LogViewHolder holder, int position) {
        LogInfo logInfo = logFiles.get(position);
        holder.nameTextView.setText(logInfo.getFileName());
        // The listener is set again on every bind because rows are recycled; without it a reused
        // row would share the file of the position it showed before.
        holder.itemView.setOnClickListener(view -> callback.showShareDialog(logInfo.getFilePath(), logInfo.getFileName()));
    }

    @Override
    public int getItemCount() {
        return logFiles.size();
    }

    public static class LogViewHolder extends RecyclerView.ViewHolder {

        public final TextView nameTextView;

        public LogViewHolder(View itemView) {
            super(itemView);
            // The text view is found once per holder instead of on every bind.
            nameTextView = itemView.findViewById(android.R.id.text1);
        }
    }
}
