/*
 * Recomposition callback for the capture button. It keeps the capturing and enabled flags, a size
 * fraction, three gesture callbacks (tap, hold, release) and a modifier. On invoke it passes them
 * to CameraComposables.CaptureButton, so every call redraws with the values captured at
 * construction.
 */
package app.camera.ui;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ComposeRowUpdater implements Function2 {
    public final boolean isCapturing;
    public final Function0 onRelease;
    public final Modifier modifier;
    public final float sizeFraction;
    public final Function0 onTap;
    public final boolean isEnabled;
    public final Function0 onHold;

    /**
     * The changed argument is not stored. Invoke always passes RecomposeScopeImplKt.updateChangedFlags(1).
     */
    public ComposeRowUpdater(boolean isCapturing, float sizeFraction, Function0 onTap, Function0 onHold, Function0 onRelease, Modifier modifier, boolean isEnabled, int changed) {
        this.isCapturing = isCapturing;
        this.sizeFraction = sizeFraction;
        this.onTap = onTap;
        this.onHold = onHold;
        this.onRelease = onRelease;
        this.modifier = modifier;
        this.isEnabled = isEnabled;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object $composer, Object $changed) {
        Composer composer = (Composer) $composer;
        ((Integer) $changed).intValue();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // Arguments go in the constructor's order, not in the order the fields are declared. When
        // a parameter is added, keep the constructor and this call in step with CaptureButton's
        // parameter list.
        CameraComposables.CaptureButton(this.isCapturing, this.sizeFraction, this.onTap, this.onHold, this.onRelease, this.modifier, this.isEnabled, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
