/*
 * Recomposition entry that re-runs ScreenNavigation.render with the captured ScreenKey and
 * composable content, passes the composer through, and returns Unit.
 */
package app.ui.screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ScreenContentLambda implements Function2 {
    public final ScreenKey $viewModel;
    public final ComposableLambdaImpl $content;

    public ScreenContentLambda(ScreenKey screenKey, ComposableLambdaImpl content, int i2) {
        this.$viewModel = screenKey;
        this.$content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The flags are always updateChangedFlags(49), whatever int invoke receives or the
        // constructor was given; the incoming int is only unboxed.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(49);
        ScreenNavigation.render(this.$viewModel, this.$content, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
