/*
 * Holds an ElbeZoCategoryLabel and a Modifier so Compose can call renderCategoryLabel again with
 * them when the scope restarts, together with a forced flag and a trailing 0.
 */
package app.elbezo;

import app.activityresult2.ElbeZoCategoryLabel;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Recomposition lambda that re-invokes ElbeZoKt.renderCategoryLabel.
 */
public final class BannerContent implements Function2 {

    /**
     * The label is passed first and the modifier second, matching the field order.
     */
    public final ElbeZoCategoryLabel label;

    public final Modifier modifier;

    public BannerContent(ElbeZoCategoryLabel elbeZoCategoryLabel, Modifier modifier, int changed) {
        this.label = elbeZoCategoryLabel;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object obj, Object arg) {
        Composer composer = (Composer) obj;
        int changed = (Integer) arg;

        int it = 1;
        // updateChangedFlags(1) forces the call to run. The trailing 0 is a separate fixed
        // argument after the flag, as in most ElbeZoKt calls here; renderThumbnail takes no such
        // argument.
        ElbeZoKt.renderCategoryLabel(
                this.label,
                this.modifier,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(it), 0
        );
        return Unit.INSTANCE;
    }
}
