/*
 * Forwards the context-available event to the modal React activity base's inject(), which runs the
 * modal injection at most once.
 */
package app.main.callbacks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ModalReactActivityContextListener implements OnContextAvailableListener {
  public final ModalReactActivityBase activity;

  public ModalReactActivityContextListener(ModalReactActivityBase activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    activity.inject();
  }
}
