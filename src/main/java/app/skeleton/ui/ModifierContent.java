/*
 * Recompose callback that re-runs the carousel proxy skeleton with the captured modifier and
 * change flags.
 */
package app.skeleton.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ModifierContent implements Function2<Composer, Integer, Unit> {
    public final int $$changed;
    public final Modifier $modifier;

    public ModifierContent(Modifier modifier, int i) {
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer changed) {
        // ORs in the lowest bit, which Compose's restart code uses to force the call to run, then
        // lets updateChangedFlags adjust the stored flags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ProxySkeletonComposables.CarouselProxySkeleton(this.$modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
