/*
 * Replays a StoreCategoryIconSignboard call with eight values captured at construction: a
 * signboard, a store category icon, two booleans, click and long-click callbacks, a modifier and a
 * retry callback. invoke forwards them in constructor order, with the Composer it receives, to
 * GoodsDetailSignboardLayoutKt.StoreCategoryIconSignboard and returns Unit.
 */
package app.delivery.ui3;

import com.meltatec.feature.ably.domain.dto.goods.GoodsDetail;
import com.meltatec.feature.commerce.domain.entity.goods.GoodsDetailSignboard;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class StoreCategoryIconContent implements Function2 {
    public final GoodsDetailSignboard $signboard;
    public final GoodsDetail.StoreCategoryIcon $storeCategoryIcon;
    public final boolean $flag;
    public final Function0 $onClick;
    public final Function0 $onLongClick;
    public final Modifier $modifier;
    /**
     * This is the seventh argument of the call and is separate from $flag, which goes third.
     */
    public final boolean $enabled;
    public final Function0 $onRetry;

    /**
     * Three parameters are Function0, so a swap among them compiles. Their order must match the
     * call in invoke.
     */
    public StoreCategoryIconContent(GoodsDetailSignboard signboard, GoodsDetail.StoreCategoryIcon icon, boolean flag, Function0 onClick, Function0 onLongClick, Modifier modifier, boolean enabled, Function0 onRetry, int changed) {
        this.$signboard = signboard;
        this.$storeCategoryIcon = icon;
        this.$flag = flag;
        this.$onClick = onClick;
        this.$onLongClick = onLongClick;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$onRetry = onRetry;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).getClass();
        // Flags come from updateChangedFlags(1) and are the same on every replay.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
        GoodsDetailSignboardLayoutKt.StoreCategoryIconSignboard(this.$signboard, this.$storeCategoryIcon, this.$flag, this.$onClick, this.$onLongClick, this.$modifier, this.$enabled, this.$onRetry, composer, $changed);
        return Unit.INSTANCE;
    }
}
