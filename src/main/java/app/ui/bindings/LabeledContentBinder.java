/*
 * Carries all ten arguments of TodayContentKt.TodayNonSelectedContentBinder, plus the caller's
 * changed flags, and replays that call with the composer it receives.
 */
package app.ui.bindings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import app.main.RelatedGoodsViewModel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Unlike the other binders shown, this one stores the changed value, because invoke folds it into
 * the flags it passes on.
 */
public final class LabeledContentBinder implements Function2 { public final String title; public final int count; public final boolean selected; public final boolean enabled; public final Function0 onClick; public final RelatedGoodsViewModel viewModel; public final Function1 onValueChange; public final Function0 onDismiss; public final Modifier modifier; public final Function0 onRetry; public final int changed;
    public LabeledContentBinder(String title, int count, boolean selected, boolean enabled, Function0 onClick, RelatedGoodsViewModel viewModel, Function1 onValueChange, Function0 onDismiss, Modifier modifier, Function0 onRetry, int changed) { this.title = title; this.count = count; this.selected = selected; this.enabled = enabled; this.onClick = onClick; this.viewModel = viewModel; this.onValueChange = onValueChange; this.onDismiss = onDismiss; this.modifier = modifier; this.onRetry = onRetry; this.changed = changed; }
    /**
     * The flags are updateChangedFlags(changed | 1): the stored bits are kept and bit 0 is set.
     * For example, changed 6 gives the input 7, and changed 7 stays 7. The incoming second
     * argument is only cast to Integer.
     */
    @Override
    public final Object invoke(Object composer, Object changedArg) { Composer composerImpl = (Composer) composer; ((Integer) changedArg).getClass(); int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1); TodayContentKt.TodayNonSelectedContentBinder(title, count, selected, enabled, onClick, viewModel, onValueChange, onDismiss, modifier, onRetry, composerImpl, flags); return Unit.INSTANCE; }
}
