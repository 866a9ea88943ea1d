package errorbase;

import com.garlatec.android.ui.activity.error.ErrorActivity;

/**
 * The dependency component must implement this, or the inject listener's cast throws.
 */
public interface ErrorActivityInjector {
   void injectErrorActivity(ErrorActivity activity);
}
