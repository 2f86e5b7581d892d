/*
 * Adapter whose target is cast differently by each role; type matters only in accept. accept sends
 * errors to ScanViewModel.onScanError when type is 2, otherwise prints the message. apply reports
 * dropped events per cursor row to a CursorProcessor. then continues a storage task by scheduling
 * a ResolveTask, and get returns a new SyncScheduler.State.
 */
package app.data;

import android.database.Cursor;

import app.handlers.ScanViewModel;
import app.sync2.SyncScheduler;
import beacon.BeaconCallback;
import io.reactivex.functions.Consumer;
import reporting.RetryPolicy;
import storage.ResolveTask;
import storage.StorageExecutors;
import com.google.firebase.storage.StorageReference;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Objects;

public final class TaskCallbackAdapter implements CursorProcessor.RowHandler, BeaconCallback, Consumer, Continuation {
    public final int type;
    public final Object target;

    public TaskCallbackAdapter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        switch (type) {
            case 2:
                ScanViewModel.onScanError((ScanViewModel) target, (Throwable) value);
                break;
            default: {
                Throwable e = (Throwable) value;
                System.out.println(e.getMessage());
                break;
            }
        }
    }

    @Override
    public final Object apply(Object input) {
        CursorProcessor store = (CursorProcessor) target;
        Cursor cursor = (Cursor) input;
        while (cursor.moveToNext()) {
            // Each row gives one recordDroppedEvent call, with column 0 as the count and column 1
            // as the source, always with reason MESSAGE_TOO_OLD.
            int count = cursor.getInt(0);
            String source = cursor.getString(1);
            store.recordDroppedEvent(count, RetryPolicy.Reason.MESSAGE_TOO_OLD, source);
        }
        return null;
    }

    @Override
    public final Object then(Task task) {
        StorageReference ref = (StorageReference) target;
        // A failed task rethrows its own exception unchanged, so the chained task fails with the
        // same cause.
        if (!task.isSuccessful()) {
            Exception e = task.getException();
            Objects.requireNonNull(e);
            throw sneakyThrow(e);
        }
        // The returned Task completes when the holder's result is set; the holder goes to
        // ResolveTask, which runs on commandExecutor.
        TaskCompletionSource holder = new TaskCompletionSource<>();
        StorageExecutors.commandExecutor.execute(new ResolveTask(ref, holder));
        return holder.getTask();
    }

    @Override
    public final Object get() {
        return new SyncScheduler.State(true, 0, 0);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at run time, so the original exception is thrown as is; the method
        // never returns, and its return type lets the caller write "throw".
        throw (T) thrown;
    }
}
