/*
 * The map handed to the listener is null whenever the result, its intent or its extras are
 * missing, so the listener must accept null.
 */
package com.meltatec.feature.ably.viewmodel.usecase;

import android.content.Intent;
import android.os.Bundle;

import app.folder2.ErrorHandlerLambda;

import app.util2.BundleKt;

// Receives an activity result and forwards its extras Bundle as a Map to the provided listener.
public final class ResultExtrasDispatcher implements androidx.activity.result.ActivityResultCallback {
  public final ErrorHandlerLambda listener;

  public ResultExtrasDispatcher(ErrorHandlerLambda listener) {
    this.listener = listener;
  }

  @Override
  public final void onActivityResult(Object result) {
    // The callback is raw-typed, so the result is cast here; a non-ActivityResult argument throws
    // ClassCastException.
    androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) result;
    Intent data = activityResult != null
        ? activityResult.getData()
        : null;
    Bundle extras = (data != null) ? data.getExtras() : null;
    // The listener is invoked for every result, even when there is nothing to forward.
    listener.invoke(extras != null ? BundleKt.toMap(extras) : null);
  }
}
