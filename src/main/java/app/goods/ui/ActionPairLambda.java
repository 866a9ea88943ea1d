/*
 * Holds two delete callbacks and, when invoked with a Composer, renders showDeleteModeButtons with
 * them, so the same composable call can be repeated from stored arguments. The Integer second
 * argument is unboxed and ignored, and the flags always come from the constant 1.
 */
package app.goods.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ActionPairLambda implements Function2 {
    public final Function0<Unit> $onDelete;
    public final Function0<Unit> $onDeleteAll;

    public ActionPairLambda(Function0<Unit> onDelete, Function0<Unit> onDeleteAll, int changed) {
        this.$onDelete = onDelete;
        this.$onDeleteAll = onDeleteAll;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        GoodsSheetsKt.showDeleteModeButtons(
            this.$onDelete,
            this.$onDeleteAll,
            composer,
            RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
