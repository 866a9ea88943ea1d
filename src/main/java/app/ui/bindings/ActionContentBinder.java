package app.ui.bindings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.d_2;

import o2.j_2;
import o2.m2_2;

public final class ActionContentBinder implements Function2 { public final Function0 onClick; public final d_2 modifier; public ActionContentBinder(int changed, d_2 modifier, Function0 onClick) { this.onClick = onClick; this.modifier = modifier; }
    /**
     * The flags come from the fixed constant 49. They are passed first and the composer last,
     * unlike the other binders here.
     */
    @Override
    public final Object invoke(Object composer, Object changedArg) { j_2 composerImpl = (j_2) composer; ((Integer) changedArg).getClass(); TodayContentKt.TodayEmptyContentBinder(m2_2.a(49), this.modifier, onClick, composerImpl); return Unit.INSTANCE; }
}
