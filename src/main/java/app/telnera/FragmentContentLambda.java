/*
 * Composable content lambda that renders the captured TelneRaSheet by calling its Content with the
 * invoking Composer. The constructor's changed argument is not stored; the flags come from a fixed
 * value passed through updateChangedFlags.
 */
package app.telnera;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class FragmentContentLambda implements Function2 {
    public final TelneRaSheet this$0;

    public FragmentContentLambda(TelneRaSheet sheet, int changed) {
        this.this$0 = sheet;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        this.this$0.Content(composer, RecomposeScopeImplKt.updateChangedFlags(9));
        return Unit.INSTANCE;
    }
}
