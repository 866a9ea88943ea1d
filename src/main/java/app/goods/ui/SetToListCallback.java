/*
 * Turns a stored Set<String> into a List when invoked and hands it to a callback, making a
 * no-argument action out of a list-taking callback.
 */
package app.goods.ui;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SetToListCallback implements Function0 {
    public final Function1<? super List<String>, Unit> $callback;
    public final Set<String> $value;

    public SetToListCallback(Function1<? super List<String>, Unit> callback, Set<String> value) {
        this.$callback = callback;
        this.$value = value;
    }

    @Override
    public final Object invoke() {
        // toList builds a fresh list in the set's iteration order on every invoke, so changes to
        // the set between calls are seen; an empty set yields an empty list.
        List<String> list = CollectionsKt.toList((Iterable) this.$value);
        this.$callback.invoke(list);
        return Unit.INSTANCE;
    }
}
