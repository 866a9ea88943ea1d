/*
 * Function0 that returns the current value of a Compose state, cast to BannerContent.
 */
package app.injection;

import com.garlatec.android.ui.activity.SplashActivity;

import kotlin.jvm.functions.Function0;

import app.main.BannerContent;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class SplashLazyProvider implements Function0<BannerContent> {
    public final State lazyHolder;

    public SplashLazyProvider(MutableState state) {
        this.lazyHolder = state;
    }

    @Override
    public BannerContent invoke() {
        int i = SplashActivity.NONE;
        // Reading State.getValue inside composition is tracked by the snapshot system, so callers
        // see later writes; a value that is not a BannerContent throws ClassCastException.
        return (BannerContent) lazyHolder.getValue();
    }
}
