/*
 * Holds a list, a set, two callbacks and a modifier. On invoke with a Composer, it draws
 * IxmeRioCategoryNotificationDialog with them in that same order.
 */
package ixmerio.ui;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class GoodsListLambda implements Function2 {
    public final List insertTransaction;
    public final Function0 isReady;
    public final Modifier name;
    public final Function0 resultListener;
    public final Set warnings;

    /**
     * The final int is not stored.
     */
    public GoodsListLambda(List list, Set set, Function0 function0, Function0 function02, Modifier modifier, int result) {
        this.insertTransaction = list;
        this.warnings = set;
        this.isReady = function0;
        this.resultListener = function02;
        this.name = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The integer passed to invoke is cast and dropped. The dialog always receives
        // updateChangedFlags(1), and the Composer goes right after the modifier.
        IxmeRioCategoryNotificationDialogKt.IxmeRioCategoryNotificationDialog(this.insertTransaction, this.warnings, this.isReady, this.resultListener, this.name, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
