/*
 * Releases one target from a ScheduledTask's bookkeeping when run. It looks up the target data for
 * targetId and passes whether it exists to Checks.check. It then hands each document key the local
 * view held for that id to the persistence reference delegate for removal, and tells the delegate
 * to remove the target. Only after that does it drop the id and its target from the two lookup
 * maps.
 */
package app.sync2;

import java.util.Iterator;

import collection.OrderedSet;
import model.DocumentKey;
import util.Checks;

/**
 * Releases a target: drops the references held for it and forgets its target data.
 */
public final class ReleaseTargetRunnable implements Runnable {
    public final ScheduledTask owner;

    public final int targetId;

    @Override
    public final void run() {

        ScheduledTask this$0 = owner;


        int targetId = this.targetId;


        TargetData oldTargetData = this$0.targetDataById.get(targetId);


        boolean found;
        if (oldTargetData != null) {
            found = true;
        } else {
            found = false;
        }

        Checks.check(found, "Tried to release nonexistent target: %s", targetId);
        Iterator<DocumentKey> it = this$0.localViewReferences.removeReferencesForId(targetId).iterator();

        while (true) {
            OrderedSet.OrderedIterator setIterator = (OrderedSet.OrderedIterator) it;
            if (!setIterator.hasNext()) {
                break;
            }

            DocumentKey key = (DocumentKey) setIterator.next();
            this$0.persistence.getReferenceDelegate().removeReference(key);
        }


        this$0.persistence.getReferenceDelegate().removeTarget(oldTargetData);

        TargetData targetData = (TargetData) oldTargetData;
        // The maps are cleared last because removeTarget and the removal by target both still need
        // the looked-up data.
        this$0.targetDataById.remove(targetId);
        this$0.targetIdByTarget.remove(targetData.target);
    }

    public ReleaseTargetRunnable(ScheduledTask owner, int targetId) {
        this.owner = owner;
        this.targetId = targetId;
    }
}
