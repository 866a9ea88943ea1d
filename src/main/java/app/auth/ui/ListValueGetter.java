/*
 * Exposes the view model's itemsState as a no-argument function. Each call reads the current value
 * and returns it cast to List, so the result follows later updates.
 */
package app.auth.ui;

import java.util.List;

import kotlin.jvm.functions.Function0;

import app.signup2.RegisterPasswordViewModel;

public final class ListValueGetter implements Function0 {

    public final RegisterPasswordViewModel viewModel;

    public ListValueGetter(RegisterPasswordViewModel registerPasswordViewModel) {
        this.viewModel = registerPasswordViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return (List) this.viewModel.itemsState.getValue();
    }
}
