/*
 * Repeats MagazineEntryCard for one magazine entry with confirm and dismiss callbacks and a
 * modifier whenever it is given a composer, then returns Unit.
 */
package banner;

import androidx.compose.ui.Modifier;
import app.coupon.state2.MagazineList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SectionContentLambda implements Function2 {

    public final MagazineList.Item entry;

    /**
     * Both callbacks have type Function0, so swapping onConfirm and onDismiss compiles but
     * reverses the two actions. Neither callback is called here.
     */
    public final Function0 onConfirm;

    public final Function0 onDismiss;

    public final Modifier modifier;

    public SectionContentLambda(MagazineList.Item entry, Function0 onConfirm, Function0 onDismiss, Modifier modifier, int changed) {
        this.entry = entry;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
    }

    /**
     * The composer argument must be a Composer, or the cast throws ClassCastException.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // the changed flags are fixed for this call site
        MagazineCardKt.MagazineEntryCard(this.entry, this.onConfirm, this.onDismiss, this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(9));
        return Unit.INSTANCE;
    }
}
