/*
 * Declares the injection method the card recognition component must provide.
 */
package recognition.ui.card;

import com.meltatec.feature.recognition.ui.CardRecognitionActivity;

public interface CardRecognitionInjector {
    void injectCardRecognitionActivity(CardRecognitionActivity cardRecognitionActivity);
}
