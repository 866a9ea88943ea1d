/*
 * Holds five Function0 callbacks, a MenuItemsProvider and a modifier, and replays them into
 * ExpandableInfoSection with the supplied composer on each invoke.
 */
package app.component.screen;

import app.ui.menu.MenuItemsProvider;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FooterLambda implements Function2 {
	public final Function0 onFirst;
	public final Function0 onSecond;
	public final Function0 onThird;
	public final Function0 onFourth;
	public final Function0 onFifth;
	/**
	 * Passed as the sixth argument, after all five callbacks and before the modifier.
	 */
	public final MenuItemsProvider footer;
	public final Modifier modifier;

	public FooterLambda(Function0 onFirst, Function0 onSecond, Function0 onThird, Function0 onFourth, Function0 onFifth, MenuItemsProvider footer, Modifier modifier, int mask) {
		this.onFirst = onFirst;
		this.onSecond = onSecond;
		this.onThird = onThird;
		this.onFourth = onFourth;
		this.onFifth = onFifth;
		this.footer = footer;
		this.modifier = modifier;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		Composer composer = (Composer) composerArg;
		((Integer) changedArg).getClass();
		// The incoming changed value is only cast-checked as an Integer; a fixed constant goes
		// through RecomposeScopeImplKt.updateChangedFlags instead.
		int changed = RecomposeScopeImplKt.updateChangedFlags(1572871);
		// The five callbacks have the same type and are told apart only by position, so the
		// constructor, the fields and this call must keep the same order.
		ComponentScreenKt.ExpandableInfoSection(onFirst, onSecond, onThird, onFourth, onFifth, footer, modifier, composer, changed);
		return Unit.INSTANCE;
	}
}
