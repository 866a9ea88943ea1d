/*
 * Forwards the context-available event to the main React activity base's inject(), which performs
 * the one-time main-activity injection.
 */
package app.main.callbacks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class MainReactActivityContextListener implements OnContextAvailableListener {
  public final MainReactActivityBase activity;

  public MainReactActivityContextListener(MainReactActivityBase activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    activity.inject();
  }
}
