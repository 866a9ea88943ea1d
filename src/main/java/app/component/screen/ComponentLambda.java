package app.component.screen;

import com.meltatec.feature.ably.domain.dto.component.meta.SkeletonColumnType;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function6;

import o2.j_2;
import o2.m2_2;

import w1.l1_2;
import w2.b_2;

import ui.n0_2;

/**
 * Composable callback that renders refreshableComponentList with three actions, an item-click
 * handler, style, column type, list state, content and footer.
 */
public final class ComponentLambda implements Function2 {
	public final Function0 onFirst;
	public final Function0 onSecond;
	public final Function0 onThird;
	public final Function1 onItemClick;
	public final Modifier modifier;
	public final l1_2 style;
	public final SkeletonColumnType columnType;
	public final n0_2 state;
	public final Function6 content;
	public final b_2 footer;

	public ComponentLambda(Function0 onFirst, Function0 onSecond, Function0 onThird, Function1 onItemClick, Modifier modifier, l1_2 style, SkeletonColumnType columnType, n0_2 state, Function6 content, b_2 footer, int mask) {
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
		j_2 composer = (j_2) composerArg;
		((Integer) changedArg).getClass();
		// The incoming changed value is only cast-checked as an Integer; a fixed constant goes
		// through m2_2.a instead. Keep the argument order matching refreshableComponentList.
		int changed = m2_2.a(805309441);
		ComponentListLayoutKt.refreshableComponentList(onFirst, onSecond, onThird, onItemClick, modifier, style, columnType, state, content, footer, composer, changed);
		return Unit.INSTANCE;
	}
}
