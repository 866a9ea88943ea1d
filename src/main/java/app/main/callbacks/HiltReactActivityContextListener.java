package app.main.callbacks;

import activityresult.ActivityResultOwner;

import contextaware.OnContextAvailableListener;

/**
 * Calls the virtual inject, so a subclass override runs instead of the base version.
 */
public final class HiltReactActivityContextListener implements OnContextAvailableListener {
  public final HiltReactActivityBase activity;

  public HiltReactActivityContextListener(HiltReactActivityBase activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(ActivityResultOwner context) {
    activity.inject();
  }
}
