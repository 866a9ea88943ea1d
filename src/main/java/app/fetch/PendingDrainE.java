/*
 * Runs every supplier in the owner's E list in order and joins the lists they return into one
 * result. The E list is then emptied so the next call starts fresh.
 */
package app.fetch;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class PendingDrainE implements Function0 {
    public final PendingDrainOwner owner;

    public PendingDrainE(PendingDrainOwner owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        java.util.List drains = owner.drainsE;
        ArrayList results = new ArrayList();
        int i = 0;
        while (i < drains.size()) {
            CollectionsKt.addAll(results, (java.util.List) ((Function0) drains.get(i)).invoke());
            i++;
        }
        // If a supplier throws, this line is never reached and the E list stays as it was.
        owner.drainsE = CollectionsKt.emptyList();
        return results;
    }
}
