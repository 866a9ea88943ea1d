/*
 * Holds an action button, its click callback and a modifier so
 * BannerWithActionButtonKt.ActionButton can be rerun once a Composer is supplied. Each invoke
 * calls it with those values and returns Unit.
 */
package banner;

import com.meltatec.feature.ably.domain.entity.brand.BannerWithActionButton;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BannerActionButtonLambda implements Function2 {
    public BannerActionButtonLambda(BannerWithActionButton.ActionButton actionButton, Function0 onClick, Modifier modifier, int flags) {
        this.actionButton = actionButton;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object other) {
        Composer typedComposer = (Composer) composer;
        // The mask is the constant updateChangedFlags(1), and the Composer goes just before it as
        // the fourth argument.
        BannerWithActionButtonKt.ActionButton(this.actionButton, this.onClick, this.modifier, typedComposer, (RecomposeScopeImplKt.updateChangedFlags(1)));
        return Unit.INSTANCE;
    }

    public final BannerWithActionButton.ActionButton actionButton;
    public final Function0 onClick;
    public final Modifier modifier;
}
