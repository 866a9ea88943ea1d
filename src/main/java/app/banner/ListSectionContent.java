/*
 * Restart lambda that re-runs BadgesWithBackground.badgeList with the captured Modifier and List
 * when Compose restarts this scope.
 */
package app.banner;

import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ListSectionContent implements Function2 {

    public final Modifier modifier;

    public final List items;

    /**
     * The constructor takes modifier before list, the same order badgeList receives them in
     * invoke.
     */
    public ListSectionContent(int changed, Modifier modifier, List list) {
        this.items = list;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object obj, Object arg) {
        Composer composer = (Composer) obj;
        int changed = (Integer) arg;

        // Passing 1 sets bit 0, so the restarted badgeList runs rather than skipping.
        int it = 1;
        // The Composer comes before the flag here, which comes last.
        BadgesWithBackground.badgeList(this.modifier, this.items, composer, RecomposeScopeImplKt.updateChangedFlags(it));
        return Unit.INSTANCE;
    }
}
