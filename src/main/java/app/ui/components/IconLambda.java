/*
 * Function2 that, given a Composer, renders the captured ComponentOneLineDynamic.Icon through
 * OneLineIcon and returns Unit.
 */
package app.ui.components;

import com.meltatec.feature.ably.domain.dto.component.header.ComponentOneLineDynamic;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class IconLambda implements Function2 {
    public final ComponentOneLineDynamic.Icon icon;

    public IconLambda(ComponentOneLineDynamic.Icon icon, int i) {
        this.icon = icon;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The changed flags are updateChangedFlags(1), so bit 0 is set whatever int argument
        // invoke receives.
        OneLineComponentKt.OneLineIcon(this.icon, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
