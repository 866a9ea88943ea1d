/*
 * Recomposition block for CouponButton. It keeps the click callback, content, modifier, size, both
 * colors and the changed flags, then replays CouponButton with a composer each time Compose reruns
 * it.
 */
package app.ui.legal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import shared.ComposableSingletons;

public final class ActionLambda implements Function2 {
    public final Function0 onClick;
    public final ComposableLambda content;
    public final Modifier modifier;
    public final float size;
    /**
     * Colors are kept as raw long values and passed to CouponButton as they are.
     */
    public final long containerColor;
    public final long contentColor;
    public final int changed;

    public ActionLambda(Function0 onClick, ComposableLambda content, Modifier modifier, float size, long containerColor,
            long contentColor, int changed) {
        ComposableLambda defaultContent = ComposableSingletons.defaultContent;
        this.onClick = onClick;
        this.content = content;
        this.modifier = modifier;
        this.size = size;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        ComposableLambda defaultContent = ComposableSingletons.defaultContent;
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).getClass();
        // Or-ing with 1 sets the lowest bit of changed, so 0 becomes 1 and 4 becomes 5 before
        // updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The argument order matches CouponButton's parameters, ending with composer and flags.
        CouponButtonKt.CouponButton(onClick, content, modifier, size, containerColor, contentColor, composer, flags);
        return Unit.INSTANCE;
    }
}
