/*
 * Returns the first element of the list held in a Compose state, or null when the state holds null
 * or an empty list.
 */
package app.home.ui;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import offerwall.keys.PromotionFloatingButtonItem;

public final class FirstHomeTabProvider implements Function0 {
    public final State tabsState;

    public FirstHomeTabProvider(MutableState tabsState) {
        this.tabsState = tabsState;
    }

    @Override
    public final Object invoke() {
        List<PromotionFloatingButtonItem> tabs = (List<PromotionFloatingButtonItem>) tabsState.getValue();
        // getOrNull gives null instead of throwing when index 0 is out of range, as with an empty
        // list.
        if (tabs != null) {
            return CollectionsKt.getOrNull(tabs, 0);
        }
        return null;
    }
}
