/*
 * Returns the second element of the list held in a Compose state, or null when the state holds
 * null or the list has fewer than two elements.
 */
package app.home.ui;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import offerwall.keys.PromotionFloatingButtonItem;

public final class SecondHomeTabProvider implements Function0 {
    public final State tabsState;

    public SecondHomeTabProvider(MutableState tabsState) {
        this.tabsState = tabsState;
    }

    @Override
    public final Object invoke() {
        List<PromotionFloatingButtonItem> tabs = (List<PromotionFloatingButtonItem>) tabsState.getValue();
        // For a one-element list, index 1 is out of range and getOrNull returns null instead of
        // throwing.
        if (tabs != null) {
            return CollectionsKt.getOrNull(tabs, 1);
        }
        return null;
    }
}
