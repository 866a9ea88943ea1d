/*
 * Captures a goods item, two callbacks and a modifier, so that invoking it with a Composer draws
 * BottomOverlay for that item.
 */
package ixmerio.ui;

import com.meltatec.feature.commerce.domain.entity.goods.LoggableGoodsItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class GoodsItemClickLambda implements Function2 {
    public final LoggableGoodsItem createFingerprintCache;
    public final Function0 expect;
    public final Modifier findProvider;
    public final Function1 isVisible;

    /**
     * The trailing int is not stored. The two callbacks arrive as Function1 then Function0 and are
     * passed on in that same order.
     */
    public GoodsItemClickLambda(LoggableGoodsItem loggableGoodsItem, Function1 function1, Function0 function0, Modifier modifier, int i) {
        this.createFingerprintCache = loggableGoodsItem;
        this.isVisible = function1;
        this.expect = function0;
        this.findProvider = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Changed flags are always updateChangedFlags(1); the integer given to invoke is only
        // cast.
        GoodsOverlayKt.BottomOverlay(this.createFingerprintCache, this.isVisible, this.expect, this.findProvider, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
