package app.component.screen;

import app.assembly.ComponentScreenState;
import app.assembly.ComponentScreenViewModel;

import androidx.compose.ui.d_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import o2.j_2;
import o2.m2_2;

/**
 * Redraw lambda for ComponentScreenContent, using the state, controller and modifier captured at
 * construction.
 */
public final class ComposableContentInvoker implements Function2<j_2, Integer, Unit> {

    public final ComponentScreenViewModel controller;
    public final ComponentScreenState state;

    public final d_2 modifier;

    public ComposableContentInvoker(ComponentScreenState state, ComponentScreenViewModel controller, d_2 modifier, int j) {
        this.controller = controller;
        this.modifier = modifier;
        this.state = state;
    }

    @Override
    public final Unit invoke(j_2 composer, Integer changed) {
        // The composer's changed argument is ignored, and the fixed m2_2.a(73) value is passed on
        // every call.
        ComponentScreenKt.ComponentScreenContent(state, controller, modifier, composer, m2_2.a(73));
        return Unit.INSTANCE;
    }
}
