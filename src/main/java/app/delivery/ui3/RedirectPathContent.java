/*
 * Replays a GoodsDetailImageSlider call with twelve values captured at construction: four
 * callbacks, a redirect path, six more no-argument callbacks and a modifier. invoke casts its
 * first argument to a Composer and forwards every stored value, in constructor order, to
 * GoodsDetailImageSliderKt.GoodsDetailImageSlider with flags from updateChangedFlags(1), then
 * returns Unit.
 */
package app.delivery.ui3;

import com.meltatec.feature.ably.domain.entity.aistudio.RepresentativeRedirectPath;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class RedirectPathContent implements Function2 {
    public final Function0 $onBack;
    public final Function1 $onSelect;
    public final Function0 $onClose;
    public final Function0 $onRetry;
    public final RepresentativeRedirectPath $redirectPath;
    public final Function0 $onFirst;
    public final Function0 $onSecond;
    public final Function0 $onThird;
    public final Function0 $onFourth;
    public final Function0 $onFifth;
    public final Function0 $onSixth;
    public final Modifier $modifier;

    /**
     * Most parameters are Function0, so reordering them still compiles. The order here must stay
     * aligned with the positional call in invoke.
     */
    public RedirectPathContent(Function0 onBack, Function1 onSelect, Function0 onClose, Function0 onRetry, RepresentativeRedirectPath redirectPath, Function0 onFirst, Function0 onSecond, Function0 onThird, Function0 onFourth, Function0 onFifth, Function0 onSixth, Modifier modifier, int changed) {
        this.$onBack = onBack;
        this.$onSelect = onSelect;
        this.$onClose = onClose;
        this.$onRetry = onRetry;
        this.$redirectPath = redirectPath;
        this.$onFirst = onFirst;
        this.$onSecond = onSecond;
        this.$onThird = onThird;
        this.$onFourth = onFourth;
        this.$onFifth = onFifth;
        this.$onSixth = onSixth;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        // If the second invoke argument is not an Integer, the call throws before the slider is
        // reached.
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).getClass();
        // The flags start from the constant 1 rather than any stored value, so every replay passes
        // the same flags.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
        GoodsDetailImageSliderKt.GoodsDetailImageSlider(this.$onBack, this.$onSelect, this.$onClose, this.$onRetry, this.$redirectPath, this.$onFirst, this.$onSecond, this.$onThird, this.$onFourth, this.$onFifth, this.$onSixth, this.$modifier, composer, $changed);
        return Unit.INSTANCE;
    }
}
