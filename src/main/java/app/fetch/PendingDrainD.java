/*
 * Drains the owner's pending suppliers in the D list. Each supplier runs in index order, and the
 * lists they return are concatenated into one new list. The owner's list is then replaced with an
 * empty one so those suppliers do not run again.
 */
package app.fetch;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class PendingDrainD implements Function0 {
    public final PendingDrainOwner owner;

    public PendingDrainD(PendingDrainOwner owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        java.util.List drains = owner.drainsD;
        ArrayList results = new ArrayList();
        int i = 0;
        while (i < drains.size()) {
            CollectionsKt.addAll(results, (java.util.List) ((Function0) drains.get(i)).invoke());
            i++;
        }
        // The reset comes after the loop, so if any supplier throws, the owner keeps its full
        // pending list.
        owner.drainsD = CollectionsKt.emptyList();
        return results;
    }
}
