/*
 * Reads the current value of a State as an Integer each time it is invoked.
 */
package app.callbacks;

import com.meltatec.feature.photo.ui.PickPhotosActivity;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.State;

public final class PickPhotosIntGetter implements Function0 {

    public final State state;

    public PickPhotosIntGetter(State state) {
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int key = PickPhotosActivity.COMPOSE_KEY;
        // intValue truncates non-integral numbers; for example, 2.7f becomes 2.
        return Integer.valueOf(((Number) this.state.getValue()).intValue());
    }
}
