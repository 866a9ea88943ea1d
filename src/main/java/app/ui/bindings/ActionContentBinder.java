package app.ui.bindings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ActionContentBinder implements Function2 { public final Function0 onClick; public final Modifier modifier; public ActionContentBinder(int changed, Modifier modifier, Function0 onClick) { this.onClick = onClick; this.modifier = modifier; }
    /**
     * The flags come from the fixed constant 49. They are passed last, after the composer,
     * like the other binders here.
     */
    @Override
    public final Object invoke(Object composer, Object changedArg) { Composer composerImpl = (Composer) composer; ((Integer) changedArg).getClass(); TodayContentKt.TodayEmptyContentBinder(this.modifier, onClick, composerImpl, RecomposeScopeImplKt.updateChangedFlags(49)); return Unit.INSTANCE; }
}
