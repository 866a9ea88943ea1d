/*
 * Compose callback that, when invoked, renders ImageList again with the captured items array,
 * passing changed flags computed from 1.
 */
package app.callbacks2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ArrayForwarder implements Function2<Composer, Integer, Unit> {

    public final Object[] items;

    public ArrayForwarder(Object[] items, int changed) {
        this.items = items;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        num.intValue();
        ImageListKt.ImageList(this.items, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
