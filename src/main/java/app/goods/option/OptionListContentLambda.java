/*
 * Repeats one OptionReportSection.reportSection call with a captured item list, fast delivery view
 * state, view model, wish callback, divider, enabled flag, three callbacks and modifier. It passes
 * the Composer that invoke receives and flags built from the stored changed word. Captured
 * references are handed on as stored, so the call sees whatever those objects hold at invoke time.
 */
package app.goods.option;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import pelnevio.SyroLixActions;
import app.fastdelivery.FastDeliveryActions;
import app.activityresult.ReportButton;
import syrolix.SyroLixViewModel;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class OptionListContentLambda implements Function2 {

    public final List items;

    public final FastDeliveryActions fastDeliveryViewState;

    public final SyroLixViewModel viewModel;

    public final SyroLixActions wishCallback;

    /**
     * Typed ReportButton and sent as reportSection's fifth argument, between the wish callback and
     * the enabled flag.
     */
    public final ReportButton divider;

    public final boolean enabled;

    public final Function0 onClick;

    public final Function1 onSelect;

    /**
     * A two-argument callback whose interface differs from onClick's and onSelect's, so these
     * three cannot be swapped without a compile error.
     */
    public final Function2 onEvent;

    public final Modifier modifier;

    public final int changed;

    public OptionListContentLambda(List items, FastDeliveryActions fastDeliveryViewState, SyroLixViewModel viewModel, SyroLixActions wishCallback, ReportButton divider, boolean enabled, Function0 onClick, Function1 onSelect, Function2 onEvent, Modifier modifier, int changed) {
        this.items = items;
        this.fastDeliveryViewState = fastDeliveryViewState;
        this.viewModel = viewModel;
        this.wishCallback = wishCallback;
        this.divider = divider;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onSelect = onSelect;
        this.onEvent = onEvent;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        // A stored 3 stays 3 after the OR, since bit 0 is already set.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        boolean enabled = this.enabled;
        Function0 function0 = this.onClick;
        Function1 function1 = this.onSelect;
        Function2 function2 = this.onEvent;
        OptionReportSection.reportSection(this.items, this.fastDeliveryViewState, this.viewModel, this.wishCallback, this.divider, enabled, function0, function1, function2, this.modifier, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
