/*
 * Contract that the generated component is cast to for injecting the main activity.
 */
package app.main.callbacks;

import com.garlatec.android.ui.activity.main.MainActivity;

public interface MainActivityInjector {
  void injectMainActivity(MainActivity mainActivity);
}
