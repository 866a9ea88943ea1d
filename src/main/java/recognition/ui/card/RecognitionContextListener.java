/*
 * On the first context callback, this listener injects the base activity as a RecognitionActivity
 * through the RecognitionInjector component.
 */
package recognition.ui.card;

import com.meltatec.feature.recognition.ui.RecognitionActivity;

public final class RecognitionContextListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final RecognitionBaseActivity activity;
    public RecognitionContextListener(RecognitionBaseActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onContextAvailable(android.content.Context context) {
        RecognitionBaseActivity baseActivity = this.activity;
        // Inject only once, on the first time a context becomes available.
        if (!baseActivity.injected) {
            // The flag is set ahead of the injector call, so repeated callbacks cannot inject
            // twice. The cast throws for activities of any other type.
            baseActivity.injected = true;
            ((RecognitionInjector) baseActivity.generatedComponent()).injectRecognitionActivity((RecognitionActivity) baseActivity);
        }
    }
}
