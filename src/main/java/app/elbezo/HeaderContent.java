package app.elbezo;

import app.activityresult2.ElbeZoHandler;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Recomposition lambda for ElbeZoKt.renderElbeZoSection. InfoContent makes
 * the same call with the same arguments, so a change to one likely applies to both.
 */
public final class HeaderContent implements Function2 {

    public final ElbeZoHandler handler;

    public final Modifier modifier;

    public HeaderContent(ElbeZoHandler elbeZoHandler, Modifier modifier, int changed) {
        this.handler = elbeZoHandler;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object obj, Object arg) {
        Composer composer = (Composer) obj;
        int changed = (Integer) arg;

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
