/*
 * Each call returns a new BannerContent.DefaultBanner built with true. Nothing is captured, so
 * every instance gives the same result.
 */
package app.injection;

import com.garlatec.android.ui.activity.AblyBridgeActivity;

import kotlin.jvm.functions.Function0;

import app.main.BannerContent;

public final class BridgeActivityResultProvider implements Function0 {


    public BridgeActivityResultProvider() {
    }

    @Override
    public final Object invoke() {
        int stable = AblyBridgeActivity.$stable;
        return new BannerContent.DefaultBanner(true);
    }
}
