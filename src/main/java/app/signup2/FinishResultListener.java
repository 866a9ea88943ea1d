/*
 * Emits an empty-map ResultEvent to the sign-in flow presenter on every activity result, without
 * looking at the result code or whether the result is null.
 */
package app.signup2;

import app.navigation.ResultEvent;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import kotlin.collections.MapsKt;

public final class FinishResultListener implements ActivityResultCallback<ActivityResult> {
    public final SignInFlowPresenter navigator;

    public FinishResultListener(SignInFlowPresenter navigator) {
        this.navigator = navigator;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        // Canceled and successful results produce the same event.
        ResultEvent event = new ResultEvent(MapsKt.emptyMap());
        navigator.emit(event);
    }
}
