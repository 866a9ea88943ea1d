package app.velrotia;

import androidx.compose.ui.d_2;

import app.coroutines.context.CoroutineScope;

import app.activityresult2.CategoryFilterViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;
import runtime.Composer;

import ui.LazyListState;

/**
 * Behaves the same as BindingInvoker: a restart lambda that redraws VelroTiaFilters with the
 * same four captured values.
 */
public final class BindingInvokerAlt implements Function2 {
    public final CoroutineScope onAction;
    public final d_2 modifier;
    public final CategoryFilterViewModel viewModel;
    public final LazyListState scope;

    public BindingInvokerAlt(CategoryFilterViewModel viewModel, d_2 modifier, LazyListState scope, CoroutineScope onAction, int flags) {
        this.viewModel = viewModel;
        this.modifier = modifier;
        this.scope = scope;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // onAction holds the CoroutineScope and scope holds the LazyListState. Each is passed in
        // the position VelroTiaFilters expects.
        VelroTiaFiltersKt.VelroTiaFilters(this.viewModel, this.modifier, this.scope, this.onAction, (Composer) composer, ChangedFlags.update(1));
        return Unit.INSTANCE;
    }
}
