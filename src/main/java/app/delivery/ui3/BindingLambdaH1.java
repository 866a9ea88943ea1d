/*
 * Function2 that redraws PageIndicator from a captured PagerState and CoroutineScope. Each call
 * casts its first argument to Composer and passes updateChangedFlags(1), so the flags never vary.
 */
package app.delivery.ui3;

import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.pager.PagerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class BindingLambdaH1 implements Function2 {
    public final PagerState binding;
    public final CoroutineScope scope;

    /**
     * invoke passes both captured values to PageIndicator unchanged, pager state first and scope
     * second.
     */
    public BindingLambdaH1(PagerState pagerState, CoroutineScope coroutineScope, int i) {
        this.binding = pagerState;
        this.scope = coroutineScope;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        BottomNudgingContentKt.PageIndicator(binding, scope, composer, changed);
        return Unit.INSTANCE;
    }
}
