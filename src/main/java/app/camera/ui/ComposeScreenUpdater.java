/*
 * Recomposition callback for the camera screen. It holds the back and switch-camera callbacks,
 * three one-argument callbacks for flash, recording and pinch zoom, an int mode, a modifier and a
 * preview URI. On invoke it passes all of them to CameraComposables.CameraScreen with the
 * composer. Nothing is recomputed between calls, so each redraw uses exactly the references
 * captured here.
 */
package app.camera.ui;

import android.net.Uri;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ComposeScreenUpdater implements Function2 {
    public final Function0 onBack;
    public final Function0 onSwitchCamera;
    public final Function1 onToggleFlash;
    public final Function1 onRecord;
    /**
     * Stored and passed on untouched; any meaning or range of the int is decided inside
     * CameraScreen.
     */
    public final int mode;
    public final Function1 onPinchZoom;
    public final Modifier modifier;
    public final Uri previewUri;

    /**
     * The changed argument is not stored. Invoke always uses RecomposeScopeImplKt.updateChangedFlags(1), whatever value
     * was passed here.
     */
    public ComposeScreenUpdater(Function0 onBack, Function0 onSwitchCamera, Function1 onToggleFlash, Function1 onRecord, int mode, Function1 onPinchZoom, Modifier modifier, Uri previewUri, int changed) {
        this.onBack = onBack;
        this.onSwitchCamera = onSwitchCamera;
        this.onToggleFlash = onToggleFlash;
        this.onRecord = onRecord;
        this.mode = mode;
        this.onPinchZoom = onPinchZoom;
        this.modifier = modifier;
        this.previewUri = previewUri;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object $composer, Object $changed) {
        Composer composer = (Composer) $composer;
        ((Integer) $changed).intValue();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // Argument order matches the constructor, with the composer and flags appended last.
        CameraComposables.CameraScreen(this.onBack, this.onSwitchCamera, this.onToggleFlash, this.onRecord, this.mode, this.onPinchZoom, this.modifier, this.previewUri, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
