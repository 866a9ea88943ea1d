/*
 * When invoked, hands the captured banner's play index to the callback.
 */
package app.splash;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.main.BannerContent;

public final class SecondIntegerResultAction implements Function0<Unit> {

    public final Function1 callback;
    public final BannerContent source;

    public SecondIntegerResultAction(Function1 callback, BannerContent bannerContent) {
        this.callback = callback;
        this.source = bannerContent;
    }

    @Override
    public final Unit invoke() {
        // Throws ClassCastException unless source is a BannerContent.IndexedBanner, although the
        // field is typed as the wider BannerContent.
        this.callback.invoke(((BannerContent.IndexedBanner) this.source).getPlayIndex());
        return Unit.INSTANCE;
    }
}
