/*
 * Composable content body that renders the stored BlurPhotoActivity's content when it is invoked
 * with a Composer.
 */
package app.callbacks;

import com.meltatec.feature.photo.ui.BlurPhotoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class BlurPhotoContentLambda implements Function2 {
    public final BlurPhotoActivity activity;

    public BlurPhotoContentLambda(BlurPhotoActivity blurPhotoActivity, int i) {
        this.activity = blurPhotoActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int i = BlurPhotoActivity.classInitToken;
        // The incoming changed-flags integer is only cast, so a null or a non-Integer throws. The
        // activity always gets updateChangedFlags(1) instead.
        this.activity.renderContent(composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
