/*
 * Detaches an AppBarCollapsedListener from the owner's appBar binding when invoked, returning
 * Unit; it needs the same listener instance that was added, or nothing is removed.
 */
package goodsdetail.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RemoveAppBarListenerAction2 implements Function0<Unit> {
    public final AppBarCollapsedListener listener;
    public final GoodsDetailTabsBinder owner;

    public RemoveAppBarListenerAction2(GoodsDetailTabsBinder owner, AppBarCollapsedListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final Unit invoke() {
        this.owner.getBinding().appBar.removeOnOffsetChangedListener(this.listener);
        return Unit.INSTANCE;
    }
}
