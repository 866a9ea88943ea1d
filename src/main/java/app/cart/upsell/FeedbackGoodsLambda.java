package app.cart.upsell;

import com.meltatec.feature.commerce.domain.dto.feedback.FeedbackGoods;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Captures the goods and modifier for FeedbackGoodsLayout; the value given to o2.m2_2.a is fixed
 * at 49 and ignores changedArg.
 */
public final class FeedbackGoodsLambda implements Function2 {
    public final FeedbackGoods goods;
    public final androidx.compose.ui.d_2 modifier;

    public FeedbackGoodsLambda(FeedbackGoods goods, androidx.compose.ui.d_2 modifier, int i) {
        this.goods = goods;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        o2.j_2 composer = (o2.j_2) composerArg;
        ((Integer) changedArg).getClass();
        FeedbackScreensKt.FeedbackGoodsLayout(this.goods, this.modifier, composer, o2.m2_2.a(49));
        return Unit.INSTANCE;
    }
}
