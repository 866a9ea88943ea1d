/*
 * Decides on each call whether a single-checkbox filter stays visible, reading the filter item's
 * hide-on-scroll setting, the scroll wrapper's scrolling-up and at-top values, and the first
 * visible list entry.
 */
package app.ui.filter;

import app.assembly.BannerType;
import app.factory.NestedScrollWrapper;
import app.filter.state2.OneCheckboxState;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class HideOnScrollCondition implements Function0 {
    public final OneCheckboxState state;
    public final NestedScrollWrapper scrollWrapper;

    public HideOnScrollCondition(OneCheckboxState oneCheckboxState, NestedScrollWrapper nestedScrollWrapper) {
        this.state = oneCheckboxState;
        this.scrollWrapper = nestedScrollWrapper;
    }

    // False only when the item hides on scroll, neither flag is set and the first visible list item is the filter.
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean visible;
        // Items not marked hide-on-scroll skip all scroll checks and stay visible.
        if (state.filter.getItem().isHideOnScroll()) {
            NestedScrollWrapper scrollWrapper = this.scrollWrapper;
            if (!(Boolean) scrollWrapper.isScrollingUp.getValue() && !(Boolean) scrollWrapper.isAtTop.getValue()) {
                // With no visible entries firstOrNull yields null, which is never
                // BannerType.Filter, so the filter stays visible.
                androidx.compose.foundation.lazy.LazyListItemInfo firstItem = CollectionsKt.firstOrNull(scrollWrapper.listState.j().g());
                if ((firstItem != null ? firstItem.a() : null) == BannerType.Filter) {
                    visible = false;
                } else {
                    visible = true;
                }
            } else {
                visible = true;
            }
        } else {
            visible = true;
        }
        // Autoboxed to Boolean, since Function0 returns Object.
        return visible;
    }
}
