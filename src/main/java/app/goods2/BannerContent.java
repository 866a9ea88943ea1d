package app.goods2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import app.coupon.state2.CouponViewModel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class BannerContent implements Function2 {

    public final CouponViewModel.FooterState footerState;

    public final Function0 firstCallback;

    public final Function0 secondCallback;

    public final Modifier modifier;

    public BannerContent(CouponViewModel.FooterState footerState, Function0 firstCallback, Function0 secondCallback, Modifier modifier, int changed) {
        this.footerState = footerState;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.modifier = modifier;
    }

    /**
     * The two callbacks are passed by position in field order. Swapping them still compiles but
     * wires the wrong actions. The fixed value 3073 goes through RecomposeScopeImplKt.updateChangedFlags. The second argument must
     * be an Integer.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        GoodsCarouselComponents.ActionFooter(this.footerState, this.firstCallback, this.secondCallback, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(3073));
        return Unit.INSTANCE;
    }
}
