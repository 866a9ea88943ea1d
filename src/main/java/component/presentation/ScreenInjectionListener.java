/*
 * Registered by BaseScreenActivity, it injects that activity through its generated component cast
 * to ScreenInjector, with the activity cast to ScreenActivity; either cast throws if the types
 * differ.
 */
package component.presentation;

public final class ScreenInjectionListener implements androidx.activity.contextaware.OnContextAvailableListener {
  public final component.presentation.BaseScreenActivity activity;
  public ScreenInjectionListener(component.presentation.BaseScreenActivity activity) {
    this.activity = activity;
  }
  @java.lang.Override()
  public void onContextAvailable(android.content.Context context) {
    // Injects the screen only once, the first time a context becomes available.
    if (!activity.injected) {
      // Set before inject, so a later context callback skips injection.
      activity.injected = true;
      ((component.presentation.ScreenInjector) activity.generatedComponent())
          .inject(((com.garlatec.android.ui.activity.screen.ScreenActivity) activity));
    }
  }
}
