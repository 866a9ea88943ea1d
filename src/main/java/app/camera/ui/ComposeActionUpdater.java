package app.camera.ui;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ComposeActionUpdater implements Function2 {
    public final Function0 onClick;
    public final Modifier modifier;

    /**
     * The changed argument is not stored. Invoke always uses RecomposeScopeImplKt.updateChangedFlags(1).
     */
    public ComposeActionUpdater(int changed, Modifier modifier, Function0 onClick) {
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object $composer, Object $changed) {
        Composer composer = (Composer) $composer;
        ((Integer) $changed).intValue();
        // FlipCameraButton takes the modifier and the click callback, then the composer and the flags.
        CameraComposables.FlipCameraButton(this.modifier, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
