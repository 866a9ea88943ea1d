/*
 * Converts an activity result's extras bundle to a map with BundleKt.toMap and passes it to the
 * callback, which gets null when the result, its intent or its extras are absent.
 */
package com.meltatec.feature.ably.viewmodel.usecase;

import android.content.Intent;
import android.os.Bundle;

import app.util2.BundleKt;

import kotlin.jvm.functions.Function1;

// Forwards the extras of an activity result, as a map, to a callback.
public final class ResultExtrasForwarder implements androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult> {
  public final Function1 callback;

  public ResultExtrasForwarder(Function1 callback) {
    this.callback = callback;
  }

  @Override
  public final void onActivityResult(androidx.activity.result.ActivityResult activityResult) {
    Intent data = activityResult != null ? activityResult.getData() : null;
    Bundle extras = data != null ? data.getExtras() : null;
    // Called once per result, including empty ones, so the callback handles the null case itself.
    callback.invoke(extras != null ? BundleKt.toMap(extras) : null);
  }
}
