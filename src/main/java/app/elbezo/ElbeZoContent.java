/*
 * Captures a live broadcast, a click callback and a Modifier so renderLiveBroadcastCard can run
 * again with them when Compose restarts this scope.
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
 * Recomposition lambda that re-invokes ElbeZoKt.renderLiveBroadcastCard.
 */
public final class ElbeZoContent implements Function2 {

    public final Modifier modifier;

    public final Function0 onClick;

    public final ElbeZo broadcast;

    /**
     * The values are stored in the order invoke passes them: broadcast, onClick, then modifier.
     */
    public ElbeZoContent(ElbeZo elbeZo, Function0 onClick, Modifier modifier, int changed) {
        this.broadcast = elbeZo;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object obj, Object arg) {
        Composer composer = (Composer) obj;
        int changed = (Integer) arg;

        // The flag 1 forces the restart and is followed by a fixed 0, as in most ElbeZoKt calls
        // here.
        int it = 1;
        ElbeZoKt.renderLiveBroadcastCard(
                this.broadcast,
                this.onClick,
                this.modifier,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(it), 0
        );
        return Unit.INSTANCE;
    }
}
