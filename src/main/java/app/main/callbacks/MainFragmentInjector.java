/*
 * Contract that the generated component is cast to for injecting a React screen fragment.
 */
package app.main.callbacks;

import com.garlatec.android.ui.activity.main.ReactScreenFragment;

public interface MainFragmentInjector {
  void injectMainFragment(ReactScreenFragment mainFragment);
}
