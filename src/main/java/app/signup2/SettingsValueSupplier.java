package app.signup2;

import kotlin.jvm.functions.Function0;

/**
 * Each call reads the owner's deferredLazy value and returns kotlinx.coroutines.flow.FlowKt.b of it.
 */
public final class SettingsValueSupplier implements Function0 {
    public final BannerPlacementBlock owner;

    public SettingsValueSupplier(BannerPlacementBlock owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return kotlinx.coroutines.flow.FlowKt.b((kotlinx.coroutines.Deferred) owner.deferredLazy.getValue());
    }
}
