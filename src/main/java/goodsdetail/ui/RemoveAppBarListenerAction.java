package goodsdetail.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RemoveAppBarListenerAction implements Function0 {
    public final AppBarExpandedListener listener;
    public final GoodsDetailTabsBinderImpl owner;

    public RemoveAppBarListenerAction(GoodsDetailTabsBinderImpl owner, AppBarExpandedListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final Object invoke() {
        // This must be the same listener instance that was added, or the original stays attached.
        this.owner.binding.appBar.removeOnOffsetChangedListener(this.listener);
        return Unit.INSTANCE;
    }
}
