package app.component.screen;

import java.util.List;

import kotlin.jvm.functions.Function0;

import o2.n1_2;
import o2.x3_2;

/**
 * Returns the state's current list as stored, only cast to List.
 */
public final class ListValueGetter implements Function0 {
	public final x3_2 listState;

	public ListValueGetter(n1_2 listState) {
		this.listState = listState;
	}

	@Override
	public final Object invoke() {
		return (List) listState.getValue();
	}
}
