/*
 * Re-runs the InfoCard composable with the captured modifier, title, description and click
 * handler. It is a Function2 taking a Composer and flags, the form Compose uses to invoke a
 * composable again. Each invoke redraws the same card from the values fixed at construction.
 */
package app.coupon.ui2;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ComposeActionLambda implements Function2 {
    public final String $description;
    public final Modifier $modifier;
    public final Function0 $onClick;
    public final String $title;

    public ComposeActionLambda(int changed, Modifier modifier, String title, String description, Function0 onClick) {
        this.$title = title;
        this.$description = description;
        this.$onClick = onClick;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        String title = this.$title;
        String description = this.$description;
        Function0 onClick = this.$onClick;
        // The incoming flags are ignored. updateChangedFlags(1) sets only bit 0, which Compose
        // reads as a forced recomposition. The trailing 0 is the defaults mask, so InfoCard uses
        // every argument passed here rather than its own defaults.
        InfoCardKt.InfoCard(this.$modifier, title, description, onClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}
