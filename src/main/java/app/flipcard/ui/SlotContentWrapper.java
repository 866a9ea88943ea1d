/*
 * Stores a FlipDescriptionRotator, a Modifier and the caller's flag word. Each invoke passes them,
 * with the composer it receives, to FlipDescriptionScreen.bindState.
 */
package app.flipcard.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import app.coupon.state2.FlipDescriptionRotator;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SlotContentWrapper implements Function2 {
    public final FlipDescriptionRotator content;
    public final Modifier modifier;
    public final int changed;

    public SlotContentWrapper(FlipDescriptionRotator content, Modifier modifier, int changed) {
        this.content = content;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // The caller's bits survive and the lowest bit is forced on, so a stored 0 and a stored 1
        // both become 1.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        FlipDescriptionScreen.bindState(content, modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
