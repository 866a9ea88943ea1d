/*
 * Reports true only while the paging state is InitialLoadingState. Any other state, or null, fails
 * instanceof and gives false.
 */
package app.component.screen;

import kotlin.jvm.functions.Function0;

import app.paging.PagingState;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class IsLoadedState implements Function0 {
	public final State stateProvider;

	public IsLoadedState(MutableState stateProvider) {
		this.stateProvider = stateProvider;
	}

	@Override
	public final Object invoke() {
		return (PagingState) stateProvider.getValue() instanceof PagingState.InitialLoadingState;
	}
}
