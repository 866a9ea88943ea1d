/*
 * Contract that the generated component is cast to for injecting the modal React activity.
 */
package app.main.callbacks;

import com.garlatec.android.ui.activity.main.AblyReactModalActivity;

public interface ReactModalActivityInjector {
  void injectReactModalActivity(AblyReactModalActivity reactModalActivity);
}
