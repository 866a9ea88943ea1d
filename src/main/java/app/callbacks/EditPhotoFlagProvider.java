/*
 * Reads the current Boolean from a Compose state on each call, so callers see the latest flag.
 */
package app.callbacks;

import com.meltatec.feature.photo.ui.EditPhotoActivity;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class EditPhotoFlagProvider implements Function0 {
    public final State flagState;

    public EditPhotoFlagProvider(MutableState mutableState) {
        this.flagState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = EditPhotoActivity.classInitToken;
        Boolean bool = (Boolean) this.flagState.getValue();
        // Throws a NullPointerException if the state holds null, instead of returning it.
        bool.getClass();
        return bool;
    }
}
