package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DialogContentComposer implements Function2 {
    public final CouponBottomSheet owner;

    public DialogContentComposer(CouponBottomSheet couponBottomSheet, int i) {
        this.owner = couponBottomSheet;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Hands rendering to the owner's renderContent method, with the composer first and the
        // flags second.
        this.owner.renderContent(composer, RecomposeScopeImplKt.updateChangedFlags(9));
        return Unit.INSTANCE;
    }
}
