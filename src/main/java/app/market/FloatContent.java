/*
 * Stores the count, modifier, foreground and background colors, size and composable content for
 * CountIndicatorKt.CountIndicator. On each invocation it calls CountIndicator again with those
 * same values and the given composer.
 */
package app.market;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FloatContent implements Function2 { public final int count; public final Modifier modifier; public final long color; public final long backgroundColor; public final float size; public final ComposableLambdaImpl content; public FloatContent(int count, Modifier modifier, long color, long backgroundColor, float size, ComposableLambdaImpl content, int changed) { this.count = count; this.modifier = modifier; this.color = color; this.backgroundColor = backgroundColor; this.size = size; this.content = content; }
    /**
     * Unlike most binders here, the flags are built from the constant 221185 rather than 1. The
     * second argument must still be a non-null Integer for the cast to pass.
     */
    @Override
    public final Object invoke(Object composer, Object changedArg) { Composer composerImpl = (Composer) composer; ((Integer) changedArg).getClass(); int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(221185); CountIndicatorKt.CountIndicator(count, this.modifier, color, backgroundColor, size, content, composerImpl, iUpdateChangedFlags); return Unit.INSTANCE; }
}
