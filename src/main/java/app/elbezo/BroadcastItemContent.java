/*
 * Keeps an ElbeZo broadcast and a Modifier so renderScheduleLabel can be called again with them
 * when Compose restarts this scope.
 */
package app.elbezo;

import com.meltatec.feature.ably.domain.dto.garnerix.ElbeZo;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Recomposition lambda that re-invokes ElbeZoKt.renderScheduleLabel.
 */
public final class BroadcastItemContent implements Function2 {

    public final Modifier modifier;

    public final ElbeZo broadcast;

    /**
     * The fields are final, so each restart renders the same ElbeZo instance given here. A new
     * broadcast needs a new lambda.
     */
    public BroadcastItemContent(ElbeZo elbeZo, Modifier modifier, int changed) {
        this.broadcast = elbeZo;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object obj, Object arg) {
        Composer composer = (Composer) obj;
        int changed = (Integer) arg;

        int it = 1;
        // The broadcast comes before the modifier. The flag 1 forces the call, and 0 follows as a
        // fixed last argument.
        ElbeZoKt.renderScheduleLabel(
                this.broadcast,
                this.modifier,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(it), 0
        );
        return Unit.INSTANCE;
    }
}
