/*
 * Returns Boolean.FALSE on every invocation. It has no fields, so all instances behave the same.
 */
package app.state;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.ProvidableCompositionLocal;

public final class DefaultFlagProvider implements Function0 {

    @Override
    public final Object invoke() {

        ProvidableCompositionLocal compositionLocal = SearchGoodsStateHolder.state;
        return Boolean.FALSE;
    }
}
