/*
 * Holds the arguments for componentListScreen and replays them with the supplied composer on each
 * invoke. The list state, nested scroll wrapper, padding, content slot and title are forwarded
 * unchanged. The two trailing ints take separate routes: one goes through the changed calculation
 * and one is passed raw after it.
 */
package app.component.screen;

import com.meltatec.feature.ably.domain.dto.component.meta.SkeletonColumnType;

import androidx.compose.ui.Modifier;

import app.factory.NestedScrollWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function6;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.foundation.lazy.LazyListState;

public final class SkeletonColumnLambda implements Function2 {
	public final Function0 onBack;
	public final Modifier modifier;
	public final SkeletonColumnType columnType;
	public final LazyListState state;
	public final NestedScrollWrapper style;
	public final PaddingValues border;
	public final Function0 onLoadMore;
	public final Function6 content;
	public final String title;
	/**
	 * Used only to build the changed value; it is not passed to componentListScreen in any other
	 * way.
	 */
	public final int columnCount;
	/**
	 * Passed unchanged as the final argument, after the changed value.
	 */
	public final int rowCount;

	public SkeletonColumnLambda(Function0 onBack, Modifier modifier, SkeletonColumnType columnType, LazyListState state, NestedScrollWrapper style, PaddingValues border, Function0 onLoadMore, Function6 content, String title, int columnCount, int rowCount) {
		this.onBack = onBack;
		this.modifier = modifier;
		this.columnType = columnType;
		this.state = state;
		this.style = style;
		this.border = border;
		this.onLoadMore = onLoadMore;
		this.content = content;
		this.title = title;
		this.columnCount = columnCount;
		this.rowCount = rowCount;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		Composer composer = (Composer) composerArg;
		((Integer) changedArg).getClass();
		// columnCount with its lowest bit set goes through RecomposeScopeImplKt.updateChangedFlags into the changed slot, so 6
		// becomes 7. rowCount is passed unchanged, after the changed value.
		int changed = RecomposeScopeImplKt.updateChangedFlags(columnCount | 1);
		// onBack and onLoadMore are both Function0, so a swap compiles without error; keep this
		// order equal to componentListScreen's parameters.
		ComponentListLayoutKt.componentListScreen(onBack, modifier, columnType, state, style, border, onLoadMore, content, title, composer, changed, rowCount);
		return Unit.INSTANCE;
	}
}
