/*
 * On a RESULT_OK activity result, emits a ResultEvent with an empty map to the sign-in flow
 * presenter; a null result or any other code emits nothing.
 */
package app.signup2;

import android.app.Activity;

import app.navigation.ResultEvent;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import kotlin.collections.MapsKt;

public final class BackNavigationListener implements ActivityResultCallback<ActivityResult> {
    public final SignInFlowPresenter navigator;

    public BackNavigationListener(SignInFlowPresenter navigator) {
        this.navigator = navigator;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        if (result != null && result.getResultCode() == Activity.RESULT_OK) {
            // The returned Intent is never read, so the event carries no data.
            ResultEvent event = new ResultEvent(MapsKt.emptyMap());
            navigator.emit(event);
        }
    }
}
