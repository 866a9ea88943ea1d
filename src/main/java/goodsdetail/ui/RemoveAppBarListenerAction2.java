package goodsdetail.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RemoveAppBarListenerAction2 implements Function0 {
    public final AppBarCollapsedListener listener;
    public final GoodsDetailTabsBinderImpl owner;

    public RemoveAppBarListenerAction2(GoodsDetailTabsBinderImpl owner, AppBarCollapsedListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final Object invoke() {
        // Needs the same listener instance that was registered, or that listener stays attached.
        this.owner.binding.appBar.removeOnOffsetChangedListener(this.listener);
        return Unit.INSTANCE;
    }
}
