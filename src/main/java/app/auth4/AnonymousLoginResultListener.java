/*
 * Turns an activity result into a ResultEvent that is emitted through the host view model. The
 * event carries one entry, ANONYMOUS_RESULT.
 */
package app.auth4;

import android.app.Activity;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import app.navigation.ResultEvent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class AnonymousLoginResultListener implements ActivityResultCallback {

    public AnonymousLoginResultListener(AnonymousParamsViewModel host) {
        this.host = host;
    }

    @Override
    public void onActivityResult(final Object result) {
        final AnonymousParamsViewModel host;
        host = this.host;
        // The entry is true only for a non-null result whose code is Activity.RESULT_OK. A null
        // result, a cancellation or any other code gives false.
        host.emit(
                new ResultEvent(MapsKt.mapOf(new Pair[]{TuplesKt.to("ANONYMOUS_RESULT", Boolean.valueOf((result != null && ((ActivityResult) result).getResultCode() == Activity.RESULT_OK))), })));
    }

    public final AnonymousParamsViewModel host;
}
