/*
 * Supplies the width for the replay area: the value in widthState when visibleState is true or the
 * FeedStore's store is not open, and zero otherwise.
 */
package ixmerio.ui;

import kotlin.jvm.functions.Function0;

import sheet.FeedStore;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import unit.WidthDp;

public final class ReplayWidthSupplier implements Function0 {
    public final FeedStore controller;
    public final MutableState visibleState;
    public final State widthState;

    public ReplayWidthSupplier(FeedStore feedStore, MutableState mutableState, State state) {
        this.controller = feedStore;
        this.visibleState = mutableState;
        this.widthState = state;
    }

    @Override
    public final Object invoke() {
        // For example, when hidden with the store open it gives WidthDp(0.0f); when hidden with
        // the store closed it gives the current width.
        return new WidthDp((((Boolean) visibleState.getValue()).booleanValue() || !controller.store.isOpen()) ? ((WidthDp) widthState.getValue()).value : 0.0f);
    }
}
