/*
 * Replays a NudgeLabelItem call for one nudge label. invoke passes the label, the stored int, the
 * enabled flag, the modifier and the Composer to NudgeLabelsKt.NudgeLabelItem.
 */
package app.delivery.ui3;

import com.meltatec.feature.ably.domain.dto.goods.GoodsDetail;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class NudgeLabelContent implements Function2 {
    public final GoodsDetail.NudgeLabel $nudgeLabel;
    public final Modifier $modifier;
    public final boolean $enabled;
    public final int $$changed;

    /**
     * The changed argument is stored in $$changed and reaches NudgeLabelItem as its second
     * argument, not as the trailing change flags.
     */
    public NudgeLabelContent(GoodsDetail.NudgeLabel label, int changed, boolean enabled, Modifier modifier, int flags) {
        this.$nudgeLabel = label;
        this.$$changed = changed;
        this.$enabled = enabled;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).getClass();
        // The trailing flags are always updateChangedFlags(1), independent of any constructor
        // argument.
        NudgeLabelsKt.NudgeLabelItem(this.$nudgeLabel, this.$$changed, this.$enabled, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
