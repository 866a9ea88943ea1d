/*
 * Compose content lambda that asks the recognition activity to render its content with the current
 * composer.
 */
package recognition.ui.card;

import com.meltatec.feature.recognition.ui.RecognitionActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class RecognitionTabContent implements Function2 {
    public final RecognitionActivity activity;
    /**
     * The int argument is not kept, so only the activity is stored.
     */
    public RecognitionTabContent(RecognitionActivity activity, int i) {
        this.activity = activity;
    }
    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming int only gets cast. renderContent receives RecomposeScopeImplKt.updateChangedFlags(1) and the composer
        // instead.
        int i = RecomposeScopeImplKt.updateChangedFlags(1);
        this.activity.renderContent(i, composer);
        return Unit.INSTANCE;
    }
}
