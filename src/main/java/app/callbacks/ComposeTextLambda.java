/*
 * Compose content callback that draws PhotoMosaicScreenKt.TopOverlay with a captured title, back
 * and done handlers, and a modifier.
 */
package app.callbacks;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ComposeTextLambda implements Function2 {

    public final String title;

    public final Function0 onBack;

    public final Function0 onDone;

    public final Modifier modifier;

    public ComposeTextLambda(String title, Function0 onBack, Function0 onDone, Modifier modifier, int changed) {
        this.title = title;
        this.onBack = onBack;
        this.onDone = onDone;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The forwarded flags are always updateChangedFlags(3073) rather than changedArg, which
        // must still cast to Number.
        int changed = RecomposeScopeImplKt.updateChangedFlags(3073);
        // onBack and onDone are passed through untouched, so this class neither calls them nor
        // guards against null.
        PhotoMosaicScreenKt.TopOverlay(this.title, this.onBack, this.onDone, this.modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
