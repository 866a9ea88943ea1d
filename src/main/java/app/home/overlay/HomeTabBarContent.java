/*
 * Holds every argument of one HomeTabBar call so the composable can be run again later with a
 * supplied Composer. invoke builds the change flags from the captured $$changed, not from the
 * value passed in, and forwards the stored tabs, index, handlers, modifier and tint unchanged.
 */
package app.home.overlay;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class HomeTabBarContent implements Function2 {
    public final int $$changed;
    public final Modifier $modifier;
    public final TabClickHandler $onClick;
    public final Function2 $tabContent;
    public final int $tabIndex;
    public final HomeTopBarTint $topBarTint;
    public final List $tabs;
    public final Function2 $tabsIndicator;

    public HomeTabBarContent(List tabs, int tabIndex, TabClickHandler onClick, Function2 tabContent, Function2 tabsIndicator, Modifier modifier, HomeTopBarTint topBarTint, int changed) {
        this.$tabs = tabs;
        this.$tabIndex = tabIndex;
        this.$onClick = onClick;
        this.$tabContent = tabContent;
        this.$tabsIndicator = tabsIndicator;
        this.$modifier = modifier;
        this.$topBarTint = topBarTint;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // Sets the lowest flag bit on the captured flags and normalizes them with
        // updateChangedFlags before the re-call; for example, captured flags of 6 become 7 before
        // normalizing.
        int $changed$iv = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        HomeTabBarKt.HomeTabBar(this.$tabs, this.$tabIndex, this.$onClick, this.$tabContent, this.$tabsIndicator, this.$modifier, this.$topBarTint, (Composer) composer, $changed$iv);
        return Unit.INSTANCE;
    }
}
