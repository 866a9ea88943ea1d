/*
 * Compose content callback that draws BlurCircleOverlayKt.blurCircleOverlay from ten values
 * captured at construction: rect and shimmer state, image result and context, start and end
 * actions, an enabled flag, a width and height, and a modifier.
 */
package app.callbacks;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.album.RectState;
import app.media.ImageContext;
import drawing.ShimmerState;
import graphics.ImageResult2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ComposeGalleryLambda implements Function2 {

    public final RectState rectState;

    public final ImageResult2 imageResult;

    public final ImageContext imageContext;

    public final ShimmerState shimmerState;

    public final Function0 startAction;

    public final Function0 endAction;

    public final boolean enabled;

    public final int width;

    public final int height;

    public final Modifier modifier;

    public ComposeGalleryLambda(RectState rectState, ImageResult2 imageResult, ImageContext imageContext, ShimmerState shimmerState, Function0 startAction, Function0 endAction, boolean enabled, int width, int height, Modifier modifier, int changed) {
        this.rectState = rectState;
        this.imageResult = imageResult;
        this.imageContext = imageContext;
        this.shimmerState = shimmerState;
        this.startAction = startAction;
        this.endAction = endAction;
        this.enabled = enabled;
        this.width = width;
        this.height = height;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The flags come from updateChangedFlags(1) on every call regardless of changedArg, which
        // need only be a Number.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // Arguments go through in the constructor's order, followed by the composer and flags;
        // since all fields are final, each invocation draws with the same captured values.
        BlurCircleOverlayKt.blurCircleOverlay(this.rectState, this.imageResult, this.imageContext, this.shimmerState, this.startAction, this.endAction, this.enabled, this.width, this.height, this.modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
