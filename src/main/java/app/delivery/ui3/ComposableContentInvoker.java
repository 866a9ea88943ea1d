/*
 * Captures a DetailItem.TitleItem and a Modifier, and when invoked with a composer it calls
 * TitleItemComposables.TitleItemContent with them.
 */
package app.delivery.ui3;

import androidx.compose.ui.Modifier;

import app.main.DetailItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableContentInvoker implements Function2 {
    public final DetailItem.TitleItem sheetState;
    public final Modifier modifier;

    public ComposableContentInvoker(DetailItem.TitleItem titleItem, Modifier modifier, int i) {
        this.sheetState = titleItem;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        ((Integer) i).getClass();
        // The constructor's int is dropped, so the flags are fixed at updateChangedFlags(1). The
        // sheetState field holds the TitleItem that was passed in.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        TitleItemComposables.TitleItemContent(this.sheetState, this.modifier, (Composer) composer, changedFlags);
        return Unit.INSTANCE;
    }
}
