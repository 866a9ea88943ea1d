/*
 * Composable lambda that renders an overlay image item for one tab image source with a given tint
 * and modifier.
 */
package app.home.overlay;

import com.meltatec.feature.ably.domain.entity.config.HomeTab;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class OverlayImageSourceContent implements Function2 {

    public final HomeTab.Render.OverlayImage.Source source;

    public final HomeTopBarTint tint;

    public final Modifier modifier;

    /**
     * Caller's changed flags, ORed with 1 on each invoke.
     */
    public final int changed;

    public OverlayImageSourceContent(HomeTab.Render.OverlayImage.Source source, HomeTopBarTint homeTopBarTint, Modifier modifier, int changed) {
        this.source = source;
        this.tint = homeTopBarTint;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Source, tint and modifier go in field order before the Composer; changed 0 enters
        // updateChangedFlags as 1, and the Integer argument's value is not used.
        HomeTabItemKt.OverlayImageItem(this.source, this.tint, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
