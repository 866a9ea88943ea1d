package app.home.ui;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import o2.n1_2;
import o2.x3_2;

import offerwall.keys.PromotionFloatingButtonItem;

public final class SecondHomeTabProvider implements Function0 {
    public final x3_2 tabsState;

    public SecondHomeTabProvider(n1_2 tabsState) {
        this.tabsState = tabsState;
    }

    @Override
    public final Object invoke() {
        // A null list or a one-element list yields null.
        List<PromotionFloatingButtonItem> tabs = (List<PromotionFloatingButtonItem>) tabsState.getValue();
        if (tabs != null) {
            // Index 1, the second entry; a short list gives null, never an exception.
            return (PromotionFloatingButtonItem) CollectionsKt.getOrNull(tabs, 1);
        }
        return null;
    }
}
