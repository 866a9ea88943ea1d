/*
 * Stores a VideoGoodsPresenter2 over FullVideoGoods and a Modifier. Each invoke renders them
 * through FullVideoGoodsCardKt.FullVideoGoodsCard with the composer it receives.
 */
package app.flipcard.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import app.goods.carousel.VideoGoodsPresenter2;
import com.meltatec.feature.commerce.domain.dto.component.item.FullVideoGoods;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SectionBodyContent implements Function2 {
    public final VideoGoodsPresenter2<FullVideoGoods> body;
    public final Modifier modifier;

    public SectionBodyContent(VideoGoodsPresenter2<FullVideoGoods> body, Modifier modifier, int i) {
        this.body = body;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // Uses the constant 57 rather than 1. In binary that is 111001, so its lowest bit is set,
        // as in the other wrappers.
        int changed = RecomposeScopeImplKt.updateChangedFlags(57);
        // A fixed 0 is passed as the last argument.
        FullVideoGoodsCardKt.FullVideoGoodsCard(body, this.modifier, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
