/*
 * Function0 that returns the palette from AppColors2's singleton on each call.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;

public final class EmptyValueProvider implements Function0 {
    public EmptyValueProvider() {
    }

    @Override
    public final Object invoke() {
        return AppColors2.INSTANCE.getPalette();
    }
}
