/*
 * Returns Boolean.FALSE when the variant fixed at construction is 0, and Unit for any other
 * variant.
 */
package app.state;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.ProvidableCompositionLocal;

public final class DefaultSwitchProvider implements Function0 {

    public final int variant;

    public DefaultSwitchProvider(int i) {

        this.variant = i;
    }

    @Override
    public final Object invoke() {

        switch (this.variant) {

            case 0:
                ProvidableCompositionLocal compositionLocal = SwitchStateHolder.state;
                return Boolean.FALSE;

            // Every value other than 0, negatives included, selects this branch.
            default:
                return Unit.INSTANCE;
        }
    }
}
