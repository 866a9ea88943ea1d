/*
 * Replays a TimeSaleBanner call for one banner. invoke passes the banner, the modifier, the
 * received Composer and flags from updateChangedFlags(1) to TimeSaleBannerKt.TimeSaleBanner, and
 * returns Unit.
 */
package app.delivery.ui3;

import com.meltatec.feature.ably.domain.dto.goods.GoodsDetailTimeSaleBanner;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class TimeSaleBannerContent2 implements Function2 {
    public final GoodsDetailTimeSaleBanner $banner;
    public final Modifier $modifier;

    public TimeSaleBannerContent2(GoodsDetailTimeSaleBanner banner, Modifier modifier, int changed) {
        this.$banner = banner;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).getClass();
        // The flags are built from the constant 1, so every replay sends the same value, whatever
        // Integer is passed to invoke.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
        TimeSaleBannerKt.TimeSaleBanner(this.$banner, this.$modifier, composer, $changed);
        return Unit.INSTANCE;
    }
}
