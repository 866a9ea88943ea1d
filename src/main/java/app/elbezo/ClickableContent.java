package app.elbezo;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import o2.Composer;
import o2.m2_2;

/**
 * Recomposition lambda for ElbeZoKt.renderSectionHeadline.
 */
public final class ClickableContent implements Function2 {

    public final Function0 onClick;

    public final Modifier modifier;

    public ClickableContent(int changed, Modifier modifier, Function0 onClick) {
        this.modifier = modifier;
        this.onClick = onClick;
    }

    @Override
    public Object invoke(Object obj, Object arg) {
        Composer composer = (Composer) obj;
        int changed = (Integer) arg;

        int it = 1;
        // The flag comes first, then the modifier and callback, with the Composer last.
        ElbeZoKt.renderSectionHeadline(
                m2_2.a(it),
                this.modifier,
                this.onClick,
                composer
        );
        return Unit.INSTANCE;
    }
}
