/*
 * Emits an empty-map ResultEvent on the sign-in flow presenter when an activity result arrives
 * with code -1, the value of Activity.RESULT_OK; anything else is ignored.
 */
package app.signup2;

import app.navigation.ResultEvent;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import kotlin.collections.MapsKt;

public final class CloseResultListener implements ActivityResultCallback {
    public final SignInFlowPresenter navigator;

    public CloseResultListener(SignInFlowPresenter navigator) {
        this.navigator = navigator;
    }

    @Override
    public final void onActivityResult(Object o) {
        // The callback type is raw, so the Object argument is cast before the check.
        ActivityResult result = (ActivityResult) o;
        if (result != null && result.getResultCode() == -1) {
            ResultEvent event = new ResultEvent(MapsKt.emptyMap());
            navigator.emit(event);
        }
    }
}
