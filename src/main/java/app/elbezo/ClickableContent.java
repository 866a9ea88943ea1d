/*
 * Captures a click callback and a Modifier so renderSectionHeadline can run again with them when
 * Compose restarts this scope, with a forced flag and a trailing 0.
 */
package app.elbezo;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Recomposition lambda for ElbeZoKt.renderSectionHeadline.
 */
public final class ClickableContent implements Function2 {

    public final Function0 onClick;

    public final Modifier modifier;

    /**
     * The constructor takes modifier before onClick, but the call passes onClick first.
     */
    public ClickableContent(int changed, Modifier modifier, Function0 onClick) {
        this.modifier = modifier;
        this.onClick = onClick;
    }

    @Override
    public Object invoke(Object obj, Object arg) {
        Composer composer = (Composer) obj;
        int changed = (Integer) arg;

        // The value 1 sets bit 0 of the mask so the restarted headline is not skipped.
        int it = 1;
        // The modifier and callback come first, then the Composer, with the flag last.
        ElbeZoKt.renderSectionHeadline(this.onClick, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(it), 0);
        return Unit.INSTANCE;
    }
}
