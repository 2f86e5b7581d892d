package app.sync2;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Map;

/** The local store: the stored target data and the documents the local views reference. */
public final class ScheduledTask {
    public final Persistence persistence;
    public final ReferenceSet localViewReferences = new ReferenceSet();
    public final SparseArray<TargetData> targetDataById = new SparseArray<>();
    public final Map<Object, Integer> targetIdByTarget = new HashMap<>();

    public ScheduledTask(Persistence persistence) {
        this.persistence = persistence;
    }
}
