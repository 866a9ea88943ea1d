package app.market;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.d_2;

import w2.b_2;

import o2.j_2;
import o2.m2_2;

public final class FloatContent implements Function2 { public final int count; public final d_2 modifier; public final long color; public final long backgroundColor; public final float size; public final b_2 content; public FloatContent(int count, d_2 modifier, long color, long backgroundColor, float size, b_2 content, int changed) { this.count = count; this.modifier = modifier; this.color = color; this.backgroundColor = backgroundColor; this.size = size; this.content = content; }
    /**
     * Flags derive from the fixed constant 221185, not from the call arguments. Both color values
     * are passed as raw longs in constructor order.
     */
    @Override
    public final Object invoke(Object composer, Object changedArg) { j_2 composerImpl = (j_2) composer; ((Integer) changedArg).getClass(); int iUpdateChangedFlags = m2_2.a(221185); CountIndicatorKt.CountIndicator(count, this.modifier, color, backgroundColor, size, content, composerImpl, iUpdateChangedFlags); return Unit.INSTANCE; }
}
