/*
 * Holds the full argument set of refreshableComponentList and replays it with the supplied
 * composer on each invoke. Three Function0 callbacks, an item-click function, layout values and
 * two content slots are forwarded without being called here.
 */
package app.component.screen;

import com.meltatec.feature.ably.domain.dto.component.meta.SkeletonColumnType;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function6;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.compose.foundation.lazy.LazyListState;

public final class ComponentLambda implements Function2 {
	public final Function0 onFirst;
	public final Function0 onSecond;
	public final Function0 onThird;
	public final Function1 onItemClick;
	public final Modifier modifier;
	public final PaddingValues style;
	public final SkeletonColumnType columnType;
	/**
	 * The same LazyListState object goes into every call, so the scroll position survives repeated
	 * invocations.
	 */
	public final LazyListState state;
	/**
	 * A six-argument content slot that is only forwarded; nothing here invokes it.
	 */
	public final Function6 content;
	/**
	 * A composable footer slot that is passed on as is, directly before the composer.
	 */
	public final ComposableLambdaImpl footer;

	public ComponentLambda(Function0 onFirst, Function0 onSecond, Function0 onThird, Function1 onItemClick, Modifier modifier, PaddingValues style, SkeletonColumnType columnType, LazyListState state, Function6 content, ComposableLambdaImpl footer, int mask) {
		this.onFirst = onFirst;
		this.onSecond = onSecond;
		this.onThird = onThird;
		this.onItemClick = onItemClick;
		this.modifier = modifier;
		this.style = style;
		this.columnType = columnType;
		this.state = state;
		this.content = content;
		this.footer = footer;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		Composer composer = (Composer) composerArg;
		((Integer) changedArg).getClass();
		// The incoming changed value is only cast-checked as an Integer; a fixed constant goes
		// through RecomposeScopeImplKt.updateChangedFlags instead. Keep the argument order matching refreshableComponentList.
		int changed = RecomposeScopeImplKt.updateChangedFlags(805309441);
		ComponentListLayoutKt.refreshableComponentList(onFirst, onSecond, onThird, onItemClick, modifier, style, columnType, state, content, footer, composer, changed);
		return Unit.INSTANCE;
	}
}
