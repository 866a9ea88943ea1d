/*
 * Handles a logo tap by pulling the deeplink and logging data from an optional overlay logo and
 * handing both to the logo handler.
 */
package app.home.overlay;

import com.meltatec.feature.ably.domain.dto.component.item.ScreenTopBar;
import com.meltatec.util.entity.logging.Logging;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import home.logo.HomeLogoHandler;

public final class OverlayLogoClickAction implements Function0 {

    public final HomeLogoHandler logoHandler;

    public final ScreenTopBar.OverlayLogo overlayLogo;

    public OverlayLogoClickAction(HomeLogoHandler logoHandler, ScreenTopBar.OverlayLogo overlayLogo) {
        this.logoHandler = logoHandler;
        this.overlayLogo = overlayLogo;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ScreenTopBar.OverlayLogo overlayLogo = this.overlayLogo;
        // With no overlay logo, both values are null and the handler still receives onClick(null,
        // null).
        String deeplink = overlayLogo != null ? overlayLogo.getDeeplink() : null;
        Logging logging = overlayLogo != null ? overlayLogo.getLogging() : null;
        // Called on every invoke, whatever the overlay logo holds.
        this.logoHandler.onClick(deeplink, logging);
        return Unit.INSTANCE;
    }
}
