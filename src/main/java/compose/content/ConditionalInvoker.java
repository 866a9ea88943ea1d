/*
 * Function0 whose behaviour depends on kind. Kind 0 runs a captured Function0 and returns TRUE.
 * Any other kind reports whether a captured LazyListState is at the very top.
 */
package compose.content;

import kotlin.jvm.functions.Function0;

import androidx.compose.foundation.lazy.LazyListState;

public final class ConditionalInvoker implements Function0 {
    public final int kind;
    public final Object target;

    /**
     * target must be a Function0 for kind 0 and a LazyListState otherwise; a mismatch throws
     * ClassCastException in invoke.
     */
    public ConditionalInvoker(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    Function0 function0 = (Function0) this.target;
                    function0.invoke();
                    return Boolean.TRUE;
                }
            default:
                {
                    // True when the list is scrolled to its very top
                    LazyListState state = (LazyListState) this.target;
                    // Both values must be zero: index 0 with scroll offset 12 still yields false.
                    return state.getFirstVisibleItemIndex() == 0 && state.getFirstVisibleItemScrollOffset() == 0;
                }
        }
    }
}
