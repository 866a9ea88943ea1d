/*
 * Each call invokes the held provider and returns Boolean true when the Collection it yields has
 * at least one element, and false when it is empty.
 */
package app.folder;

import java.util.Collection;

import kotlin.jvm.functions.Function0;

public final class NonEmptyCollectionCheck implements Function0 {
    public final Function0 collectionProvider;

    public NonEmptyCollectionCheck(Function0 collectionProvider) {
        this.collectionProvider = collectionProvider;
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(!((Collection) this.collectionProvider.invoke()).isEmpty());
    }
}
