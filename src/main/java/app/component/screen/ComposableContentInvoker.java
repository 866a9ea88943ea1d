/*
 * Wraps ComponentScreenKt.ComponentScreenContent as a Compose content lambda that takes a Composer
 * and changed flags. The screen state, view model and modifier are captured once at construction
 * and forwarded unchanged on every call, so new values need a new invoker.
 */
package app.component.screen;

import app.assembly.ComponentScreenState;
import app.assembly.ComponentScreenViewModel;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableContentInvoker implements Function2<Composer, Integer, Unit> {

    /**
     * Passed to ComponentScreenContent in the order state, controller, modifier, after the
     * composer.
     */
    public final ComponentScreenViewModel controller;
    public final ComponentScreenState state;

    public final Modifier modifier;

    public ComposableContentInvoker(ComponentScreenState state, ComponentScreenViewModel controller, Modifier modifier, int j) {
        this.controller = controller;
        this.modifier = modifier;
        this.state = state;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        // The composer's changed argument is ignored, and the fixed RecomposeScopeImplKt.updateChangedFlags(73) value is passed on
        // every call.
        ComponentScreenKt.ComponentScreenContent(state, controller, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(73));
        return Unit.INSTANCE;
    }
}
