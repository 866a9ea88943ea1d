/*
 * Keeps a ShortformFeedViewModel, a modifier and a VideoChildParent, so that invoking it with a
 * Composer draws CoachmarkSection for that feed.
 */
package ixmerio.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import app.playback.VideoChildParent;
import app.ixmerio.category.ShortformFeedViewModel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class IxmeRioContentLambda implements Function2 {
    public final ShortformFeedViewModel liveState;
    public final Modifier modifier;
    public final VideoChildParent playerState;

    /**
     * The int argument is not kept.
     */
    public IxmeRioContentLambda(ShortformFeedViewModel shortformFeedViewModel, Modifier modifier, VideoChildParent videoChildParent, int i) {
        this.liveState = shortformFeedViewModel;
        this.modifier = modifier;
        this.playerState = videoChildParent;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The stored values pass in constructor order, followed by the Composer and
        // updateChangedFlags(1). The incoming integer plays no part once it has been cast, so a
        // null or a non-Integer throws here.
        CoachmarkKt.CoachmarkSection(this.liveState, this.modifier, this.playerState, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
