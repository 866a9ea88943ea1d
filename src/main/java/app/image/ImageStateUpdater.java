/*
 * Places the held ParamHolder at offset 0, 0 in whatever ParamHolder.Scope it is invoked with.
 */
package app.image;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import layout.ParamHolder;

public final class ImageStateUpdater implements Function1 {
    public final ParamHolder target;

    public ImageStateUpdater(ParamHolder target) {
        this.target = target;
    }

    @Override
    public final Object invoke(Object scope) {
        // An argument that is not a Scope throws ClassCastException.
        ParamHolder.Scope.place((ParamHolder.Scope) scope, this.target, 0, 0);
        return Unit.INSTANCE;
    }
}
