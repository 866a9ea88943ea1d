package app.selrovo;

import com.meltatec.feature.review_write_video.ui.ReviewWriteVideoActivity;

import d.j_2;
import f.b_2;

/**
 * Runs member injection once the activity's context becomes available.
 */
public final class ContextListener implements b_2 {
	public final ReviewWriteVideoBaseActivity activity;

	public ContextListener(ReviewWriteVideoBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void a(j_2 owner) {
		ReviewWriteVideoBaseActivity activity = this.activity;
		// The flag limits injection to one run per activity instance. The activity must be a
		// ReviewWriteVideoActivity or the cast throws.
		if (!activity.injected) {
			activity.injected = true;
			((ReviewWriteVideoInjector) activity.n()).injectInto((ReviewWriteVideoActivity) activity);
		}
	}
}
