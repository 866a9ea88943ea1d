/*
 * Holds the arguments for componentListLayout and replays them with the supplied composer on each
 * invoke. Most of the callbacks, the list state and the padding are passed through untouched. The
 * stored flags are the only caller-supplied value that reaches the changed slot.
 */
package app.component.screen;

import com.meltatec.feature.ably.domain.dto.component.meta.SkeletonColumnType;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.compose.foundation.lazy.LazyListState;

public final class ComponentEffectLambda implements Function2 {
	public final Function0 onFirst;
	public final Function0 onSecond;
	public final Function1 onItemClick;
	public final Modifier modifier;
	public final SkeletonColumnType columnType;
	/**
	 * The same LazyListState object is passed on every invoke, so the scroll position carries over
	 * between calls.
	 */
	public final LazyListState state;
	public final PaddingValues style;
	public final ComposableLambdaImpl footer;
	/**
	 * Caller-supplied bits, stored so every invoke feeds the same base value into the changed
	 * calculation.
	 */
	public final int flags;

	public ComponentEffectLambda(Function0 onFirst, Function0 onSecond, Function1 onItemClick, Modifier modifier, SkeletonColumnType columnType, LazyListState state, PaddingValues style, ComposableLambdaImpl footer, int flags) {
		this.onFirst = onFirst;
		this.onSecond = onSecond;
		this.onItemClick = onItemClick;
		this.modifier = modifier;
		this.columnType = columnType;
		this.state = state;
		this.style = style;
		this.footer = footer;
		this.flags = flags;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		Composer composer = (Composer) composerArg;
		((Integer) changedArg).getClass();
		// The caller's flags, with the lowest bit forced on, go through RecomposeScopeImplKt.updateChangedFlags, so flags 4 becomes
		// 5. The incoming changed value is only cast-checked.
		int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
		// onFirst and onSecond share the type Function0, so the compiler cannot catch a swap
		// between them; keep them in componentListLayout's order.
		ComponentListLayoutKt.componentListLayout(onFirst, this.onSecond, onItemClick, modifier, columnType, state, style, footer, composer, changed);
		return Unit.INSTANCE;
	}
}
