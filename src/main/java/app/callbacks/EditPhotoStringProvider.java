/*
 * Returns the String currently held in a Compose state, read on every call rather than captured
 * once.
 */
package app.callbacks;

import com.meltatec.feature.photo.ui.EditPhotoActivity;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class EditPhotoStringProvider implements Function0 {
    public final State textState;

    public EditPhotoStringProvider(MutableState mutableState) {
        this.textState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = EditPhotoActivity.classInitToken;
        // A null state value is returned as null; the cast only checks the type.
        return (String) this.textState.getValue();
    }
}
