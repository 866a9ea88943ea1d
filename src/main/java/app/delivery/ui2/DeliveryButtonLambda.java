/*
 * Holds the arguments of an InlineTopHandle call and replays it when Compose invokes the lambda
 * with a Composer and an Integer. The Integer is dereferenced, so a null second argument throws
 * before anything is drawn.
 */
package app.delivery.ui2;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class DeliveryButtonLambda implements Function2 {

    public final Modifier modifier;
    public final int changedBits;

    public final Function0 onClick;
    public final Function1 onChange;
    /**
     * changedBits comes first here. InlineTopHandle takes the composer and then the flags
     * last, like the other calls in this package.
     */
    public DeliveryButtonLambda(int changedBits,  Modifier modifier, Function0 onClick, Function1 onChange) {
        this.changedBits = changedBits;
        this.onClick = onClick;
        this.modifier = modifier;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        // Arguments go out as onChange, onClick, modifier, not in the constructor's order, so
        // reordering the constructor does not change this call.
        BuyOptionScreenKt.InlineTopHandle(
                onChange,
                onClick,
                modifier,
                composer,
                updateChangedFlags
        );
        return Unit.INSTANCE;
    }
}
