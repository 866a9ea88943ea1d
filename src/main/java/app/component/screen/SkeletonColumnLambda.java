package app.component.screen;

import com.meltatec.feature.ably.domain.dto.component.meta.SkeletonColumnType;

import androidx.compose.ui.Modifier;

import app.factory.NestedScrollWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function6;

import o2.j_2;
import o2.m2_2;

import w1.l1_2;

import ui.n0_2;

/**
 * Composable callback that renders componentListScreen with every captured argument. Its two ints
 * are passed differently from the rest.
 */
public final class SkeletonColumnLambda implements Function2 {
	public final Function0 onBack;
	public final Modifier modifier;
	public final SkeletonColumnType columnType;
	public final n0_2 state;
	public final NestedScrollWrapper style;
	public final l1_2 border;
	public final Function0 onLoadMore;
	public final Function6 content;
	public final String title;
	public final int columnCount;
	public final int rowCount;

	public SkeletonColumnLambda(Function0 onBack, Modifier modifier, SkeletonColumnType columnType, n0_2 state, NestedScrollWrapper style, l1_2 border, Function0 onLoadMore, Function6 content, String title, int columnCount, int rowCount) {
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
		j_2 composer = (j_2) composerArg;
		((Integer) changedArg).getClass();
		// columnCount with its lowest bit set goes through m2_2.a into the changed slot, so 6
		// becomes 7. rowCount is passed unchanged, after the changed value.
		int changed = m2_2.a(columnCount | 1);
		ComponentListLayoutKt.componentListScreen(onBack, modifier, columnType, state, style, border, onLoadMore, content, title, composer, changed, rowCount);
		return Unit.INSTANCE;
	}
}
