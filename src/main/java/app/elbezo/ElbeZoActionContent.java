/*
 * Holds a broadcast, two Function0 callbacks and a Modifier so renderScheduledBroadcastCard can
 * run again with them when Compose restarts this scope. Compose supplies the Composer. Each field
 * goes back in the constructor's order, followed by a forced flag and a trailing 0.
 */
package app.elbezo;

import com.meltatec.feature.ably.domain.dto.garnerix.ElbeZo;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Recomposition lambda for ElbeZoKt.renderScheduledBroadcastCard.
 */
public final class ElbeZoActionContent implements Function2 {

    public final ElbeZo broadcast;

    /**
     * onClick and onRemindClick are both Function0, so swapping them compiles but wires the wrong callback.
     */
    public final Function0 onClick;

    public final Modifier modifier;

    /**
     * Set from the constructor's third argument. A null onRemindClick reaches the card as null,
     * since nothing here checks it.
     */
    public final Function0 onRemindClick;

    public ElbeZoActionContent(ElbeZo elbeZo, Function0 onClick, Function0 onRemindClick, Modifier modifier, int changed) {
        this.broadcast = elbeZo;
        this.onClick = onClick;
        this.onRemindClick = onRemindClick;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object obj, Object arg) {
        Composer composer = (Composer) obj;
        int changed = (Integer) arg;

        // The value 1 sets bit 0 so the card's call is not skipped. The trailing 0 is fixed.
        int it = 1;
        // The order is broadcast, onClick, onRemindClick, then modifier.
        ElbeZoKt.renderScheduledBroadcastCard(
                this.broadcast,
                this.onClick,
                this.onRemindClick,
                this.modifier,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(it), 0
        );
        return Unit.INSTANCE;
    }
}
