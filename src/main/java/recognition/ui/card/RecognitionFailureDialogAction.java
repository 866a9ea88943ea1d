/*
 * Records a failed recognition attempt. It sets the shared state to true, enables allowMultiple on
 * the view model and counts the attempt in frameCounter. When the count reaches failLimit, it
 * resets the counter and shows an alert dialog whose confirm action goes to a FailureFlagHandler.
 */
package recognition.ui.card;

import com.meltatec.feature.recognition.ui.RecognitionActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.navigation.DialogEvent;
import androidx.compose.runtime.MutableState;
import app.textscan.FailureFlagHandler;
import app.textscan.TextScanner;

public final class RecognitionFailureDialogAction implements Function0 {
    public final RecognitionActivity activity;
    public final MutableState state;
    public RecognitionFailureDialogAction(RecognitionActivity activity, MutableState state) {
        this.activity = activity;
        this.state = state;
    }
    @Override
    public Object invoke() {
        this.state.setValue(Boolean.TRUE);
        TextScanner viewModel = this.activity.getViewModel();
        viewModel.allowMultiple = true;
        // Example: with failLimit 3 and frameCounter 2, count becomes 3, so the dialog appears and
        // the counter drops to 0. The next two calls then show nothing.
        int count = viewModel.frameCounter + 1;
        viewModel.frameCounter = count;
        // After too many failed attempts, offer to attach a copy instead.
        if (count >= viewModel.failLimit) {
            viewModel.frameCounter = 0;
            DialogEvent.AlertDialogEvent alertDialogEvent = new DialogEvent.AlertDialogEvent("인식이 잘 안 되나요?", "신분증 사본을 첨부해주세요", "사본 첨부하기", null, "닫기", null, new FailureFlagHandler(viewModel), 16234);
            viewModel.showDialog(alertDialogEvent);
        }
        return Unit.INSTANCE;
    }
}
