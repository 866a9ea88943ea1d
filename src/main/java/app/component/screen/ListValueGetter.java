/*
 * Exposes the List held in a Compose state as a Function0 that is read fresh on each invoke. A
 * null value passes through the cast unchanged.
 */
package app.component.screen;

import java.util.List;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class ListValueGetter implements Function0 {
	public final State listState;

	public ListValueGetter(MutableState listState) {
		this.listState = listState;
	}

	@Override
	public final Object invoke() {
		return (List) listState.getValue();
	}
}
