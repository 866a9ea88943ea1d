/*
 * Contract that the generated component is cast to for injecting the main React activity.
 */
package app.main.callbacks;

import com.garlatec.android.ui.activity.main.AblyMainReactActivity;

public interface MainReactActivityInjector {
  void injectMainReactActivity(AblyMainReactActivity mainReactActivity);
}
