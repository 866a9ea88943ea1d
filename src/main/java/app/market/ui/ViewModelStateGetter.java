/*
 * A no-argument callback that reads viewModel.listState.stateHolder.getState() afresh on each
 * call, so it returns the current state rather than one captured at construction.
 */
package app.market.ui;

import app.factory.NestedScrollWrapper;

import kotlin.jvm.functions.Function0;

public final class ViewModelStateGetter implements Function0 {
    public final NestedScrollWrapper viewModel;

    public ViewModelStateGetter(NestedScrollWrapper viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        return this.viewModel.listState.stateHolder.getState();
    }
}
