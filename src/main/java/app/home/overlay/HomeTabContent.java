/*
 * Composable lambda that renders one home tab item from a tab, a selected flag, a modifier and a
 * tint.
 */
package app.home.overlay;

import com.meltatec.feature.ably.domain.entity.config.HomeTab;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class HomeTabContent implements Function2 {

    public final HomeTab homeTab;

    /**
     * Forwarded unchanged as the item's second argument, right after the tab.
     */
    public final boolean selected;

    public final Modifier modifier;

    public final HomeTopBarTint tint;

    public final int changed;

    public HomeTabContent(HomeTab homeTab, boolean selected, Modifier modifier, HomeTopBarTint homeTopBarTint, int changed) {
        this.homeTab = homeTab;
        this.selected = selected;
        this.modifier = modifier;
        this.tint = homeTopBarTint;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Arguments go out in field order, with the stored flags ORed with 1, so changed 6 enters
        // updateChangedFlags as 7; the second invoke argument must be a non-null Integer.
        HomeTabItemKt.HomeTabItem(this.homeTab, this.selected, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
