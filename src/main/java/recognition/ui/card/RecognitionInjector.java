/*
 * Declares the injection method that the recognition component must provide.
 */
package recognition.ui.card;

import com.meltatec.feature.recognition.ui.RecognitionActivity;

public interface RecognitionInjector {
    void injectRecognitionActivity(RecognitionActivity recognitionActivity);
}
