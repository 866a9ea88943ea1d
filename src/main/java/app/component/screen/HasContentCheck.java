/*
 * Reports whether the list has items and paging is idle or paginating. An empty list, or any other
 * paging state such as InitialLoadingState, gives false.
 */
package app.component.screen;

import java.util.Collection;

import kotlin.jvm.functions.Function0;

import app.paging.PagingState;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class HasContentCheck implements Function0 {
	public final Function0 itemsProvider;
	public final State stateProvider;

	public HasContentCheck(Function0 itemsProvider, MutableState stateProvider) {
		this.itemsProvider = itemsProvider;
		this.stateProvider = stateProvider;
	}

	@Override
	public final Object invoke() {
		boolean result;
		if (!((Collection) itemsProvider.invoke()).isEmpty()) {
			State state = this.stateProvider;
			// The state is read once for each instanceof test, so each test sees the value current
			// at that moment.
			if ((PagingState) state.getValue() instanceof PagingState.IdleState
					|| (PagingState) state.getValue() instanceof PagingState.PaginatingState) {
				result = true;
			} else {
				result = false;
			}
		} else {
			result = false;
		}
		return result;
	}
}
