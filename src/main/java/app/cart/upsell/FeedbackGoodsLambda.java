/*
 * Calls FeedbackScreensKtKt.FeedbackGoodsLayout for one captured FeedbackGoods and modifier each
 * time it is invoked with a Composer and an Integer.
 */
package app.cart.upsell;

import com.meltatec.feature.commerce.domain.dto.feedback.FeedbackGoods;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Captures the goods and modifier for FeedbackGoodsLayout; the value given to RecomposeScopeImplKt.updateChangedFlags is fixed
 * at 49 and ignores changedArg.
 */
public final class FeedbackGoodsLambda implements Function2 {
    public final FeedbackGoods goods;
    public final Modifier modifier;

    public FeedbackGoodsLambda(FeedbackGoods goods, Modifier modifier, int i) {
        this.goods = goods;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // A non-Composer first argument throws ClassCastException; a null or non-Integer second
        // argument throws on the next line.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        FeedbackScreensKtKt.FeedbackGoodsLayout(this.goods, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(49));
        return Unit.INSTANCE;
    }
}
