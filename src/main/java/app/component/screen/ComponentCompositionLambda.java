/*
 * Holds the arguments for ScreenBannerSection and replays them whenever it is invoked with a
 * Composer and an Integer. Each call passes the same captured objects, so the banner is redrawn
 * with the values fixed at construction.
 */
package app.component.screen;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import pelnevio.SyroLixActions;

public final class ComponentCompositionLambda implements Function2 {
	public final Function0 onClick;
	public final boolean enabled;
	public final SyroLixActions status;
	public final Function0 onRetry;
	public final Function0 onCancel;
	public final Modifier modifier;

	public ComponentCompositionLambda(Function0 onClick, boolean enabled, SyroLixActions status, Function0 onRetry, Function0 onCancel, Modifier modifier, int mask) {
		this.onClick = onClick;
		this.enabled = enabled;
		this.status = status;
		this.onRetry = onRetry;
		this.onCancel = onCancel;
		this.modifier = modifier;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		Composer composer = (Composer) composerArg;
		((Integer) changedArg).getClass();
		// The incoming changed value is only cast-checked. A fixed constant passed through RecomposeScopeImplKt.updateChangedFlags
		// is used instead, so callers cannot alter it.
		int changed = RecomposeScopeImplKt.updateChangedFlags(196609);
		// onRetry and onCancel are both Function0, so swapping them would still compile but would
		// exchange the two behaviours; keep this order equal to ScreenBannerSection's parameters.
		ComponentScreenKt.ScreenBannerSection(onClick, enabled, status, onRetry, onCancel, modifier, composer, changed);
		return Unit.INSTANCE;
	}
}
