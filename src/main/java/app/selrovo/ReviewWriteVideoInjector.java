/*
 * The component returned by generatedComponent is cast to this interface so that ContextListener
 * can inject into the activity.
 */
package app.selrovo;

import com.meltatec.feature.review_write_video.ui.ReviewWriteVideoActivity;

public interface ReviewWriteVideoInjector {
	void injectInto(ReviewWriteVideoActivity activity);
}
