/*
 * Forwards the context-available event to the activity's inject(), so the override of the runtime
 * class performs dependency injection before it is needed.
 */
package app.main.callbacks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class HiltReactActivityContextListener implements OnContextAvailableListener {
  public final HiltReactActivityBase activity;

  public HiltReactActivityContextListener(HiltReactActivityBase activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    activity.inject();
  }
}
