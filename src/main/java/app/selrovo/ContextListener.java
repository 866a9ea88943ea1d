/*
 * Injects dependencies into the activity when its context becomes available. A flag on the
 * activity makes the injection run at most once.
 */
package app.selrovo;

import com.meltatec.feature.review_write_video.ui.ReviewWriteVideoActivity;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class ContextListener implements OnContextAvailableListener {
	public final ReviewWriteVideoBaseActivity activity;

	public ContextListener(ReviewWriteVideoBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onContextAvailable(Context context) {
		ReviewWriteVideoBaseActivity activity = this.activity;
		// The flag belongs to the activity, not to this listener, so it blocks a second injection
		// no matter which listener fires.
		if (!activity.injected) {
			// Set before injecting, so a call that comes back in during injection does not inject
			// again.
			activity.injected = true;
			((ReviewWriteVideoInjector) activity.generatedComponent()).injectInto((ReviewWriteVideoActivity) activity);
		}
	}
}
