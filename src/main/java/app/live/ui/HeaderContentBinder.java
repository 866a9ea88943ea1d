/*
 * Captures a RegisteredGoodsState, two no-argument callbacks, a one-argument callback and a
 * modifier. For each Composer given to invoke, it replays
 * RegisteredGoodsComposables.RegisteredGoodsScreen with them. The constructor's flags argument is
 * dropped, and the replay always sends 1 through updateChangedFlags.
 */
package app.live.ui;

import androidx.compose.ui.Modifier;

import app.livebroadcast.RegisteredGoodsState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class HeaderContentBinder implements Function2 {
    /**
     * Set from the constructor's state parameter and passed first to RegisteredGoodsScreen.
     */
    public final RegisteredGoodsState header;
    public final Function0 onClick;
    public final Function0 onLongClick;
    /**
     * The only callback here that takes an argument; it is handed on to RegisteredGoodsScreen
     * without being called.
     */
    public final Function1 onValueChange;
    public final Modifier modifier;

    public HeaderContentBinder(RegisteredGoodsState state, Function0 onClick, Function0 onLongClick, Function1 onValueChange, Modifier modifier, int flags) {
        this.header = state;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // A non-Composer first argument or a non-Number second argument makes the casts throw.
        final Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        RegisteredGoodsComposables.RegisteredGoodsScreen(this.header, this.onClick, this.onLongClick, this.onValueChange, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
