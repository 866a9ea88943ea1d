/*
 * Predicate that accepts a view item only when its component id equals the captured id.
 */
package app.assembly;

import kotlin.jvm.functions.Function1;

import viewitem.ViewItem;

public final class IdMatcher implements Function1<ViewItem<?, ?>, Boolean> {
    public final long $componentId;

    public IdMatcher(long componentId) {
        this.$componentId = componentId;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Boolean invoke(ViewItem<?, ?> viewItem) {
        Long itemComponentId = viewItem.getComponentId();
        // A null component id never matches, whatever value the captured long holds.
        return Boolean.valueOf(itemComponentId != null && itemComponentId.longValue() == this.$componentId);
    }
}
