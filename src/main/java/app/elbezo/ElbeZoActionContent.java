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
     * init and state are both Function0, so swapping them compiles but wires the wrong callback.
     */
    public final Function0 init;

    public final Modifier offset;

    public final Function0 state;

    public ElbeZoActionContent(ElbeZo elbeZo, Function0 success, Function0 function0, Modifier modifier, int changed) {
        this.broadcast = elbeZo;
        this.init = success;
        this.state = function0;
        this.offset = modifier;
    }

    @Override
    public Object invoke(Object obj, Object arg) {
        Composer composer = (Composer) obj;
        int changed = (Integer) arg;

        int it = 1;
        // The order is broadcast, init, state, then modifier.
        ElbeZoKt.renderScheduledBroadcastCard(
                this.broadcast,
                this.init,
                this.state,
                this.offset,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(it), 0
        );
        return Unit.INSTANCE;
    }
}
