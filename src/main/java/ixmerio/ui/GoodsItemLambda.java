/*
 * Holds a goods item and two callbacks and draws BottomOverlay with them when invoked with a
 * Composer, with the modifier fixed to Modifier.Companion.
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

public final class GoodsItemLambda implements Function2 {
    public final LoggableGoodsItem createFingerprintCache;
    public final Function0 expect;
    public final Function1 isVisible;

    /**
     * The trailing int is not stored.
     */
    public GoodsItemLambda(LoggableGoodsItem loggableGoodsItem, Function1 function1, Function0 function0, int i) {
        this.createFingerprintCache = loggableGoodsItem;
        this.isVisible = function1;
        this.expect = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Modifier.Companion is the empty modifier, so the overlay gets no extra layout or drawing
        // changes. Changed flags are always updateChangedFlags(1).
        GoodsOverlayKt.BottomOverlay(this.createFingerprintCache, this.isVisible, this.expect, Modifier.Companion, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
