/*
 * Compose content callback that renders a captured PickPhotosActivity by calling its renderContent
 * with the composer and flags from updateChangedFlags(1).
 */
package app.callbacks;

import com.meltatec.feature.photo.ui.PickPhotosActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class PickPhotosActionLambda implements Function2 {

    /**
     * Every invocation renders into this same activity instance.
     */
    public final PickPhotosActivity activity;

    public PickPhotosActionLambda(PickPhotosActivity activity, int changed) {
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        int key = PickPhotosActivity.COMPOSE_KEY;
        // The flags never depend on changedArg; that argument only has to be a Number for the cast
        // above.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // renderContent takes the composer and then the flags last, like the screen
        // functions.
        this.activity.renderContent(composer, changed);
        return Unit.INSTANCE;
    }
}
