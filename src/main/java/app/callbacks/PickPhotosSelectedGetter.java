/*
 * Returns the List currently held by a State, read afresh on each invocation.
 */
package app.callbacks;

import java.util.List;

import com.meltatec.feature.photo.ui.PickPhotosActivity;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.State;

public final class PickPhotosSelectedGetter implements Function0 {

    public final State state;

    public PickPhotosSelectedGetter(State state) {
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int key = PickPhotosActivity.COMPOSE_KEY;
        // A null value passes the cast and is returned as null.
        return (List) this.state.getValue();
    }
}
