/*
 * Repeats MagazineCard for a stored magazine list and modifier whenever it is invoked with a
 * composer, then returns Unit.
 */
package banner;

import androidx.compose.ui.Modifier;
import app.coupon.state2.MagazineList;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class HeaderLambda implements Function2 {

    public final MagazineList magazineList;

    public final Modifier modifier;

    /**
     * The lowest bit is added before forwarding, so 0 becomes 1.
     */
    public final int changedFlags;

    public HeaderLambda(MagazineList magazineList, Modifier modifier, int changedFlags) {
        this.magazineList = magazineList;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    /**
     * The flags come from changedFlags, not from the second argument. A non-Composer first
     * argument throws ClassCastException.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        MagazineCardKt.MagazineCard(this.magazineList, this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
