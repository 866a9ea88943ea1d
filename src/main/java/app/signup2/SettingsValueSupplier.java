package app.signup2;

import kotlin.jvm.functions.Function0;

/**
 * Each call reads the owner's deferredLazy value and returns ub0.i_2.b of it.
 */
public final class SettingsValueSupplier implements Function0 {
    public final BannerPlacementBlock owner;

    public SettingsValueSupplier(BannerPlacementBlock owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return ub0.i_2.b((ub0.e1_2) owner.deferredLazy.getValue());
    }
}
