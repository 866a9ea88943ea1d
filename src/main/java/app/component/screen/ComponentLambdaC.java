/*
 * Holds the arguments for NavigatorSection and replays them with the supplied composer on each
 * invoke. Four Function0 callbacks and one item-click function are passed in a fixed order,
 * together with the modifier.
 */
package app.component.screen;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComponentLambdaC implements Function2 {
	public final Function0 onRetry;
	public final Function0 onDismiss;
	public final Function0 onConfirm;
	public final Function1 onItemClick;
	public final Function0 onCancel;
	public final Modifier modifier;

	/**
	 * After the leading mask, the parameters match NavigatorSection's order: modifier, the four
	 * Function0 callbacks with onCancel last, then onItemClick.
	 */
	public ComponentLambdaC(int mask, Modifier modifier, Function0 onRetry, Function0 onDismiss, Function0 onConfirm, Function0 onCancel, Function1 onItemClick) {
		this.onRetry = onRetry;
		this.onDismiss = onDismiss;
		this.onConfirm = onConfirm;
		this.onItemClick = onItemClick;
		this.onCancel = onCancel;
		this.modifier = modifier;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		Composer composer = (Composer) composerArg;
		((Integer) changedArg).getClass();
		// NavigatorSection takes the composer and then RecomposeScopeImplKt.updateChangedFlags(1) last, like the
		// other screen callbacks. The incoming value is only cast-checked.
		ComponentScreenKt.NavigatorSection(modifier, onRetry, onDismiss, onConfirm, onCancel, onItemClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
		// No state is kept between calls, so the result is always Unit.INSTANCE.
		return Unit.INSTANCE;
	}
}
