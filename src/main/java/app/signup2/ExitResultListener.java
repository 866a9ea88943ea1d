/*
 * Emits a ResultEvent with an empty map to the sign-in flow presenter for every activity result,
 * whatever its code and even when it is null.
 */
package app.signup2;

import app.navigation.ResultEvent;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import kotlin.collections.MapsKt;

public final class ExitResultListener implements ActivityResultCallback<ActivityResult> {
    public final SignInFlowPresenter navigator;

    public ExitResultListener(SignInFlowPresenter navigator) {
        this.navigator = navigator;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        // There is no result-code check, so canceled results emit as well.
        ResultEvent event = new ResultEvent(MapsKt.emptyMap());
        navigator.emit(event);
    }
}
