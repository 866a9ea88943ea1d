/*
 * Keeps a LoggableGoodsItem, a click callback and a modifier. On each invoke it replays
 * RegisteredGoodsComposables.RegisteredGoodsItem with them and the supplied Composer.
 */
package app.live.ui;

import com.meltatec.feature.commerce.domain.entity.goods.LoggableGoodsItem;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class LoggableItemBinder implements Function2 {
    public final LoggableGoodsItem item;
    public final Function0 onClick;
    public final Modifier modifier;

    public LoggableItemBinder(LoggableGoodsItem item, Function0 onClick, Modifier modifier, int flags) {
        this.item = item;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The cast throws unless the first argument is a Composer. The second is read as a Number,
        // and a null there throws NullPointerException on intValue.
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // RecomposeScopeImplKt.updateChangedFlags always gets 1; the constructor's flags never reach this call.
        RegisteredGoodsComposables.RegisteredGoodsItem(this.item, this.onClick, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
