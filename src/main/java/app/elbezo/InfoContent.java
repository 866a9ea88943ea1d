/*
 * Captures an ElbeZoHandler and a Modifier so renderElbeZoSection can run again with them when
 * Compose restarts this scope.
 */
package app.elbezo;

import app.activityresult2.ElbeZoHandler;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Recomposition lambda making the same renderElbeZoSection call as HeaderContent, with
 * handler, modifier and a flag of 1.
 */
public final class InfoContent implements Function2 {

    public final ElbeZoHandler handler;

    public final Modifier modifier;

    /**
     * The handler and Modifier are stored as given and passed back in that order on each invoke.
     */
    public InfoContent(ElbeZoHandler elbeZoHandler, Modifier modifier, int changed) {
        this.handler = elbeZoHandler;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object obj, Object arg) {
        Composer composer = (Composer) obj;
        int changed = (Integer) arg;

        // The value 1 sets bit 0 so the section is not skipped. The fixed 0 after the flag is
        // passed every time.
        int it = 1;
        ElbeZoKt.renderElbeZoSection(
                this.handler,
                this.modifier,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(it), 0
        );
        return Unit.INSTANCE;
    }
}
