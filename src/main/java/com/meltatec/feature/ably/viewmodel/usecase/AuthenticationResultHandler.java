/*
 * Reads two authentication extras from an activity result and calls at most one callback:
 * onFinished when the finish flag is true, otherwise onEmailResult with the email if one is
 * present.
 */
package com.meltatec.feature.ably.viewmodel.usecase;

import android.content.Intent;
import android.os.Bundle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AuthenticationResultHandler implements androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult> {

    public final Function0 onFinished;

    public final Function1 onEmailResult;

    @Override
    public final void onActivityResult(androidx.activity.result.ActivityResult activityResult) {
        Bundle extras;
        Intent intent = activityResult != null ? activityResult.getData() : null;
        // Without an intent or extras neither callback runs.
        if (intent == null || (extras = intent.getExtras()) == null) {
            return;
        }
        // getBoolean gives false for a missing key, so an absent flag falls through to the email
        // check; when both are set the finish flag wins.
        boolean finished = extras.getBoolean("authentication_finish");
        String email = extras.getString("authentication_result_email");
        if (finished) {
            this.onFinished.invoke();
        } else if (email != null) {
            this.onEmailResult.invoke(email);
        }
    }

    public AuthenticationResultHandler(Function0 onFinished, Function1 onEmailResult) {
        this.onFinished = onFinished;
        this.onEmailResult = onEmailResult;
    }
}
