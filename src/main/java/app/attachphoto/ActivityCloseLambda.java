/*
 * One Function0 class with two behaviours chosen by mode. Mode 0 reports whether a position
 * supplier reads 0 and a list held in state is empty. Any other mode closes the open sheet if the
 * UI state has one, and otherwise closes through the activity's view model. The type of source
 * depends on mode: a Function0 for 0 and the activity otherwise, so a mismatch throws
 * ClassCastException.
 */
package app.attachphoto;

import com.meltatec.feature.ralnenia_live_story.viewer.ui.CalvaNoStoryViewerActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.State;

import app.filter.sync.StoryViewerUiState;

public final class ActivityCloseLambda implements kotlin.jvm.functions.Function0 {
    public final /* synthetic */ int mode;
    public final State state;
    public final Object source;

    public /* synthetic */ ActivityCloseLambda(Object obj, State state, int i) {
        this.mode = i;
        this.source = obj;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int mode = this.mode;
        State state = this.state;
        Object object = this.source;
        switch (mode) {
            case 0:
                Function0 getPosition = (Function0) object;
                // Both conditions must hold. Position 0 with an empty list gives true, while
                // position 0 with one item, or position 2 with an empty list, gives false.
                return Boolean.valueOf(((Number) getPosition.invoke()).intValue() == 0 && ((List) state.getValue()).isEmpty());
            default:
                CalvaNoStoryViewerActivity calvaNoStoryViewerActivity = (CalvaNoStoryViewerActivity) object;
                // A non-null visibleSheet takes priority, so while a sheet is showing, a call
                // closes only the sheet and close() is not reached.
                if (((StoryViewerUiState) state.getValue()).visibleSheet != null) {
                    calvaNoStoryViewerActivity.getViewModel().closeSheet();
                } else {
                    calvaNoStoryViewerActivity.getViewModel().close();
                }
                return Unit.INSTANCE;
        }
    }
}
