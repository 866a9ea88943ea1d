package app.velrotia;

import androidx.compose.ui.Modifier;

import kotlinx.coroutines.CoroutineScope;

import app.activityresult2.CategoryFilterViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.foundation.lazy.LazyListState;

/**
 * Behaves the same as BindingInvoker: a restart lambda that redraws VelroTiaFilters with the
 * same four captured values.
 */
public final class BindingInvokerAlt implements Function2 {
    public final CoroutineScope onAction;
    public final Modifier modifier;
    public final CategoryFilterViewModel viewModel;
    public final LazyListState scope;

    public BindingInvokerAlt(CategoryFilterViewModel viewModel, Modifier modifier, LazyListState scope, CoroutineScope onAction, int flags) {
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
        VelroTiaFiltersKt.VelroTiaFilters(this.viewModel, this.modifier, this.scope, this.onAction, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
