/*
 * Replays a SignboardLayout call for one signboard. The constructor keeps the signboard, click
 * callback and modifier, and invoke passes them with the received Composer to
 * GoodsDetailSignboardLayoutKt.SignboardLayout, returning Unit.
 */
package app.delivery.ui3;

import com.meltatec.feature.commerce.domain.entity.goods.GoodsDetailSignboard;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class SignboardContent implements Function2 {
    public final GoodsDetailSignboard $signboard;
    public final Function0 $onClick;
    public final Modifier $modifier;

    public SignboardContent(GoodsDetailSignboard signboard, Function0 onClick, Modifier modifier, int changed) {
        this.$signboard = signboard;
        this.$onClick = onClick;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        // Throws ClassCastException if the first argument is not a Composer.
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).getClass();
        // The flags come from updateChangedFlags(1), a fixed value, so each replay sends the same
        // flags.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
        GoodsDetailSignboardLayoutKt.SignboardLayout(this.$signboard, this.$onClick, this.$modifier, composer, $changed);
        return Unit.INSTANCE;
    }
}
