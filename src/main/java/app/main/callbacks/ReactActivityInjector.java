/*
 * Contract that the generated component is cast to for injecting a React activity.
 */
package app.main.callbacks;

import com.garlatec.android.ui.activity.main.AblyReactActivity;

public interface ReactActivityInjector {
  void injectReactActivity(AblyReactActivity reactActivity);
}
