package app.callbacks;

import com.meltatec.feature.photo.ui.PickPhotosActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;
import runtime.Composer;

/**
 * Content callback that defers to PickPhotosActivity.renderContent. Only the activity is held, so
 * all screen state is read from it at call time.
 */
public final class PickPhotosActionLambda implements Function2 {

    public final PickPhotosActivity activity;

    public PickPhotosActionLambda(PickPhotosActivity activity, int changed) {
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        int key = PickPhotosActivity.COMPOSE_KEY;
        int changed = ChangedFlags.update(1);
        // renderContent takes the flags first and the composer second, the reverse of the screen
        // functions.
        this.activity.renderContent(changed, composer);
        return Unit.INSTANCE;
    }
}
