/*
 * Holds the arguments for RecordButton and replays them with the supplied composer on each invoke.
 */
package app.selrovo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ReviewWriteOptionLambda implements Function2 {
	public final boolean enabled;
	public final Function0 onClick;
	public final Function0 onDismiss;
	public final Modifier modifier;

	public ReviewWriteOptionLambda(boolean enabled, Function0 onClick, Function0 onDismiss, Modifier modifier, int mask) {
		this.enabled = enabled;
		this.onClick = onClick;
		this.onDismiss = onDismiss;
		this.modifier = modifier;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		Composer composer = (Composer) composerArg;
		((Integer) changedArg).getClass();
		// The incoming changed value is only cast-checked; RecordButton always receives RecomposeScopeImplKt.updateChangedFlags(1).
		int changed = RecomposeScopeImplKt.updateChangedFlags(1);
		// onClick and onDismiss are both Function0, so swapping them would compile; keep this
		// order equal to RecordButton's parameters.
		RecordButtonKt.RecordButton(enabled, this.onClick, onDismiss, modifier, composer, changed);
		return Unit.INSTANCE;
	}
}
