/*
 * Starts a tracing span named FAVORITE_MARKET through the held span provider on every invocation
 * and returns whatever that call returns, keeping no other state.
 */
package app.goods.market;

import kotlin.jvm.functions.Function0;

import app.tracing.SpanProvider;

import analytics.AnalyticsScreen;
public final class FavoriteMarketProvider implements Function0 {

    public final SpanProvider spanProvider;

    public FavoriteMarketProvider(SpanProvider spanProvider) {

        this.spanProvider = spanProvider;
    }

    @Override
    public final Object invoke() {

        AnalyticsScreen screen = AnalyticsScreen.MARKET_RANKING;
        return this.spanProvider.startSpan("FAVORITE_MARKET");
    }
}
