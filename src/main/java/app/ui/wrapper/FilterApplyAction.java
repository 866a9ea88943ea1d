/*
 * Restart lambda for MainTabBar that passes, in order, the captured tab list, selected key,
 * enabled flag, two Function1 callbacks and modifier, along with the Composer that is passed in
 * and updateChangedFlags(1).
 */
package app.ui.wrapper;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FilterApplyAction implements Function2 {
    /**
     * The list is stored by reference, so changes the caller makes later show up on the next
     * invoke.
     */
    public final List items;
    public final String selectedKey;
    public final boolean enabled;
    /**
     * onSelect and onClick are both Function1, so swapping them at construction compiles but
     * rewires the callbacks of MainTabBar.
     */
    public final Function1 onSelect;
    public final Function1 onClick;
    public final Modifier modifier;

    public FilterApplyAction(List items, String selectedKey, boolean enabled, Function1 onSelect, Function1 onClick, Modifier modifier, int i) {
        this.items = items;
        this.selectedKey = selectedKey;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        MainNavigationKt.MainTabBar(this.items, this.selectedKey, this.enabled, this.onSelect, this.onClick, this.modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
