/*
 * Bundles a FloatingFilterToggle, its selected state, a click callback and a Modifier, and on
 * invoke with a Composer renders floatingFilterToggleButton with them.
 */
package app.search.ui;

import com.meltatec.feature.ably.domain.dto.component.meta.FloatingFilterToggle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FloatingFilterToggleContent implements Function2 {
    public final Function0 $onClick;
    public final boolean $selected;
    public final FloatingFilterToggle $toggle;
    public final Modifier $modifier;

    /**
     * Only the first four arguments are kept and changed is dropped, so every invocation uses the
     * same fixed flags.
     */
    public FloatingFilterToggleContent(FloatingFilterToggle toggle, boolean selected, Function0 onClick, Modifier modifier, int changed) {
        this.$toggle = toggle;
        this.$selected = selected;
        this.$onClick = onClick;
        this.$modifier = modifier;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // The flags come from the constant 0xC01 run through updateChangedFlags, not from any
        // stored or passed-in value.
        FloatingFilterComponentsKt.floatingFilterToggleButton(this.$toggle, this.$selected, this.$onClick, this.$modifier, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(0xC01));
        return Unit.INSTANCE;
    }
}
