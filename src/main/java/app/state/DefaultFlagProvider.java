package app.state;

import kotlin.jvm.functions.Function0;

import o2.y3_2;

/**
 * Default supplier that always returns Boolean false.
 */
public final class DefaultFlagProvider implements Function0 {

    @Override
    public final Object invoke() {

        y3_2 compositionLocal = SearchGoodsStateHolder.state;
        return Boolean.FALSE;
    }
}
