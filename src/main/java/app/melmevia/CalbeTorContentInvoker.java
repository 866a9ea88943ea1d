/*
 * Compose calls invoke with a Composer and a changed value, and invoke re-runs MelmeViaScreen with
 * the stored ad info, the three callbacks and the modifier, then returns Unit. The changed value
 * is only unboxed; the composable receives flags from updateChangedFlags(1) instead. The
 * constructor's flags argument is not stored.
 */
package app.melmevia;

import androidx.compose.ui.Modifier;

import com.meltatec.arch.ad.dto.CalbeTorDisplayInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Restart lambda for MelmeViaScreen. It holds the ad data plus the click, image-load and
 * image-error callbacks so recomposition reuses them.
 */
public final class CalbeTorContentInvoker implements Function2 {
    public final CalbeTorDisplayInfo displayInfo;
    public final Function0 onImageError;
    public final Function0 onImageLoad;
    public final Function1 onClick;
    public final Modifier modifier;

    /**
     * The parameter order (info, click, load, error, modifier) matches the call in invoke. onClick
     * takes one argument, and the two image callbacks take none.
     */
    public CalbeTorContentInvoker(CalbeTorDisplayInfo displayInfo, Function1 onClick, Function0 onImageLoad, Function0 onImageError, Modifier modifier, int flags) {
        this.displayInfo = displayInfo;
        this.onClick = onClick;
        this.onImageLoad = onImageLoad;
        this.onImageError = onImageError;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        MelmeViaScreenKt.MelmeViaScreen(this.displayInfo, this.onClick, this.onImageLoad, this.onImageError, this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
