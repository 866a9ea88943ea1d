package app.signup2;

import app.navigation.ResultEvent;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import kotlin.collections.MapsKt;

/**
 * Emits an empty ResultEvent on RESULT_OK; the returned intent data is never read.
 */
public final class EmptyResultNavigator implements ActivityResultCallback {
    public final EmailSignInPresenter navigator;

    public EmptyResultNavigator(EmailSignInPresenter navigator) {
        this.navigator = navigator;
    }

    @Override
    public final void onActivityResult(Object o) {
        ActivityResult result = (ActivityResult) o;
        // A null or cancelled result emits nothing.
        if (result != null && result.resultCode == -1) {
            navigator.screenContext.emit(new ResultEvent(MapsKt.emptyMap()));
        }
    }
}
