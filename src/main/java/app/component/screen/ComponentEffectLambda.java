package app.component.screen;

import com.meltatec.feature.ably.domain.dto.component.meta.SkeletonColumnType;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import o2.j_2;
import o2.m2_2;

import w1.l1_2;
import w2.b_2;

import ui.n0_2;

/**
 * Composable callback that renders componentListLayout with the captured handlers, modifier,
 * column type, state, style and footer.
 */
public final class ComponentEffectLambda implements Function2 {
	public final Function0 onFirst;
	public final Function0 onSecond;
	public final Function1 onItemClick;
	public final Modifier modifier;
	public final SkeletonColumnType columnType;
	public final n0_2 state;
	public final l1_2 style;
	public final b_2 footer;
	public final int flags;

	public ComponentEffectLambda(Function0 onFirst, Function0 onSecond, Function1 onItemClick, Modifier modifier, SkeletonColumnType columnType, n0_2 state, l1_2 style, b_2 footer, int flags) {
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
		j_2 composer = (j_2) composerArg;
		((Integer) changedArg).getClass();
		// The caller's flags, with the lowest bit forced on, go through m2_2.a, so flags 4 becomes
		// 5. The incoming changed value is only cast-checked.
		int changed = m2_2.a(flags | 1);
		ComponentListLayoutKt.componentListLayout(onFirst, this.onSecond, onItemClick, modifier, columnType, state, style, footer, composer, changed);
		return Unit.INSTANCE;
	}
}
