/*
 * Stores a VideoGoodsPresenter2 over VideoGoods and a Modifier. Each invoke passes them, with the
 * composer it receives, to VideoGoodsCardKt.VideoGoodsCard.
 */
package app.flipcard.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import app.goods.carousel.VideoGoodsPresenter2;
import com.meltatec.feature.commerce.domain.dto.component.item.VideoGoods;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SectionHeaderContent implements Function2 {
    /**
     * Typed over VideoGoods, unlike the FullVideoGoods presenter held by SectionBodyContent.
     */
    public final VideoGoodsPresenter2<VideoGoods> header;
    public final Modifier modifier;

    public SectionHeaderContent(VideoGoodsPresenter2<VideoGoods> header, Modifier modifier, int i) {
        this.header = header;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // Uses the same constant 57 as SectionBodyContent, and a fixed 0 follows as the call's
        // last argument.
        int changed = RecomposeScopeImplKt.updateChangedFlags(57);
        VideoGoodsCardKt.VideoGoodsCard(header, this.modifier, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
