/*
 * Recomposition block that redraws the camera cell of the media picker with the stored click
 * callback.
 */
package app.camera.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LoadLambda implements Function2 {
    public final Function0 onClick;

    public LoadLambda(int changed, Function0 onClick) {
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).getClass();
        // The flags come from the constant 1, not from the flagsArg passed in, which is only cast.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        MediaPickerKt.cameraCell(onClick, composer, flags);
        return Unit.INSTANCE;
    }
}
