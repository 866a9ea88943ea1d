/*
 * Runs Hilt member injection for CardRecognitionActivity when the base activity first receives a
 * context. It casts the component to CardRecognitionInjector.
 */
package recognition.ui.card;

import com.meltatec.feature.recognition.ui.CardRecognitionActivity;

public final class CardRecognitionContextListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final CardRecognitionBaseActivity activity;
    public CardRecognitionContextListener(CardRecognitionBaseActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onContextAvailable(android.content.Context context) {
        CardRecognitionBaseActivity baseActivity = this.activity;
        // Inject only once, on the first time a context becomes available.
        if (!baseActivity.injected) {
            // The flag is raised before the injector call, so later context callbacks return
            // early. The cast fails if the activity is not a CardRecognitionActivity.
            baseActivity.injected = true;
            ((CardRecognitionInjector) baseActivity.generatedComponent()).injectCardRecognitionActivity((CardRecognitionActivity) baseActivity);
        }
    }
}
