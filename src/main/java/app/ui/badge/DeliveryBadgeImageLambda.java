/*
 * Holds a delivery badge image, its text, a modifier and two flag words. When called with a
 * Composer, it draws DeliveryBadgeImageKt.DeliveryBadgeImage from them and returns Unit. Its
 * fields and invoke match those of DeliveryBadgeImageContent.
 */
package app.ui.badge;

import androidx.compose.ui.Modifier;

import com.meltatec.feature.commerce.domain.dto.DeliveryBadge;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DeliveryBadgeImageLambda implements Function2 {
    public final DeliveryBadge.Image badge;
    public final String text;
    public final Modifier modifier;
    public final int changedFlags;
    public final int defaultFlags;

    public DeliveryBadgeImageLambda(DeliveryBadge.Image badge, String text, Modifier modifier, int changedFlags, int defaultFlags) {
        this.badge = badge;
        this.text = text;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Bit 1 of changedFlags is forced on before updateChangedFlags, so a stored 0 becomes 1
        // and a stored 2 becomes 3. The defaultFlags value goes through as stored, after the
        // composer.
        DeliveryBadgeImageKt.DeliveryBadgeImage(this.badge, this.text, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
