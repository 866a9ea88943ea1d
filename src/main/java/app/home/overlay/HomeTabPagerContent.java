/*
 * Keeps the arguments of a HomeAppBarKt.TabBar call so it can be composed again with a supplied
 * Composer. invoke forwards the items, the stored int, the click and content callbacks, the
 * indicator and the tint, with flags built from the captured $$changed.
 */
package app.home.overlay;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class HomeTabPagerContent implements Function2 {
    public final List $items;
    public final Function0 $onClick;
    public final Function2 $tabContent;
    public final int $$changed;
    public final HomeTopBarTint $topBarTint;
    public final Function2 $tabIndicator;
    /**
     * Despite its name, this is a plain int given to TabBar as its second argument, and it is
     * fixed at construction.
     */
    public final int $tabPagerState;

    public HomeTabPagerContent(List items, int tabPagerState, Function0 onClick, Function2 tabContent, Function2 tabIndicator, HomeTopBarTint topBarTint, int changed) {
        this.$items = items;
        this.$tabPagerState = tabPagerState;
        this.$onClick = onClick;
        this.$tabContent = tabContent;
        this.$tabIndicator = tabIndicator;
        this.$topBarTint = topBarTint;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // The flags come from the captured value with the lowest bit set, normalized by
        // updateChangedFlags.
        int $changed$iv = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        HomeAppBarKt.TabBar(this.$items, this.$tabPagerState, this.$onClick, this.$tabContent, this.$tabIndicator, this.$topBarTint, (Composer) composer, $changed$iv);
        return Unit.INSTANCE;
    }
}
