package component.presentation;

/**
 * ScreenInjectionListener casts the activity's component to this type and calls inject once.
 */
public interface ScreenInjector {
  /**
   * Injects the Screen Activity.
   */
  public abstract void inject(com.garlatec.android.ui.activity.screen.ScreenActivity activity);
}
