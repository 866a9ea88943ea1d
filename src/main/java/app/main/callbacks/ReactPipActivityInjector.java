/*
 * Contract that the generated component is cast to for injecting the picture-in-picture React
 * activity.
 */
package app.main.callbacks;

import com.garlatec.android.ui.activity.main.AblyReactPipActivity;

public interface ReactPipActivityInjector {
  void injectReactPipActivity(AblyReactPipActivity reactPipActivity);
}
