/*
 * Returns the Uri currently stored in a Compose state, read afresh on each call.
 */
package app.callbacks;

import android.net.Uri;

import com.meltatec.feature.photo.ui.EditPhotoActivity;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class EditPhotoUriProvider implements Function0 {
    public final State uriState;

    public EditPhotoUriProvider(MutableState mutableState) {
        this.uriState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = EditPhotoActivity.classInitToken;
        // The value may be null; the cast only enforces the Uri type.
        return (Uri) this.uriState.getValue();
    }
}
