package app.component.screen;

import kotlin.jvm.functions.Function0;

import app.paging.PagingState;

import o2.n1_2;
import o2.x3_2;

/**
 * Returns true only while the paging state is InitialLoadingState; every other state gives false.
 */
public final class IsLoadedState implements Function0 {
	public final x3_2 stateProvider;

	public IsLoadedState(n1_2 stateProvider) {
		this.stateProvider = stateProvider;
	}

	@Override
	public final Object invoke() {
		return (PagingState) stateProvider.getValue() instanceof PagingState.InitialLoadingState;
	}
}
