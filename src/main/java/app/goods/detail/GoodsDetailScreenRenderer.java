/*
 * Captures a view model, an enabled flag, a click callback and a modifier so the call can be
 * replayed. invoke casts its first argument to Composer and calls
 * GoodsDetailTopSection.renderTopWithViewModel with the stored values.
 */
package app.goods.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import goodsdetail.GoodsDetailViewModel;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class GoodsDetailScreenRenderer implements Function2 {
    public final GoodsDetailViewModel viewModel;
    public final boolean enabled;
    public final Function0 onClick;
    public final Modifier modifier;

    public GoodsDetailScreenRenderer(GoodsDetailViewModel goodsDetailViewModel, boolean enabled, Function0 onClick, Modifier modifier, int flags) {
        this.viewModel = goodsDetailViewModel;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The changed-flag word is a fixed constant passed through updateChangedFlags, so every
        // replay uses the same flags. The second invoke argument is never read.
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(9);
        GoodsDetailTopSection.renderTopWithViewModel(viewModel, enabled, onClick, modifier, composer, $dirty);
        return Unit.INSTANCE;
    }
}
