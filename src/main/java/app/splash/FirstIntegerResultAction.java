/*
 * Passes the captured banner's play index to the callback when invoked.
 */
package app.splash;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.main.BannerContent;

public final class FirstIntegerResultAction implements Function0<Unit> {

    public final Function1 callback;
    public final BannerContent source;

    public FirstIntegerResultAction(Function1 callback, BannerContent bannerContent) {
        this.callback = callback;
        this.source = bannerContent;
    }

    @Override
    public final Unit invoke() {
        // The cast throws ClassCastException unless source is a BannerContent.IndexedBanner, so
        // callers must pass that subtype despite the wider field type.
        this.callback.invoke(((BannerContent.IndexedBanner) this.source).getPlayIndex());
        return Unit.INSTANCE;
    }
}
