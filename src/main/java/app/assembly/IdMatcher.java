package app.assembly;

import kotlin.jvm.functions.Function1;

import viewitem.ViewItem;

/**
 * Predicate matching view items whose componentId equals the captured id; a null componentId never
 * matches.
 */
public final class IdMatcher implements Function1 {
    public final long $componentId;

    public IdMatcher(long j) {
        this.$componentId = j;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Long l = ((ViewItem) obj).componentId;
        return Boolean.valueOf(l != null && l.longValue() == this.$componentId);
    }
}
