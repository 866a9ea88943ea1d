/*
 * Returns the Photo currently held by a State, read again on every call.
 */
package app.callbacks;

import com.meltatec.feature.photo.ui.PickPhotosActivity;

import app.album.Photo;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.State;

public final class PickPhotosStateGetter implements Function0 {

    public final State state;

    public PickPhotosStateGetter(State state) {
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int key = PickPhotosActivity.COMPOSE_KEY;
        // The cast throws ClassCastException for a non-Photo value and passes null through.
        return (Photo) this.state.getValue();
    }
}
