/*
 * Forwards the context-available event to the picture-in-picture React activity base's inject(),
 * which injects at most once.
 */
package app.main.callbacks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class PipReactActivityContextListener implements OnContextAvailableListener {
  public final PipReactActivityBase activity;

  public PipReactActivityContextListener(PipReactActivityBase activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    activity.inject();
  }
}
