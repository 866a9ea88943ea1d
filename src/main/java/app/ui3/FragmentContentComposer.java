package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FragmentContentComposer implements Function2 {
    public final FeedbackGuideSheet owner;

    public FragmentContentComposer(FeedbackGuideSheet feedbackGuideSheet, int i) {
        this.owner = feedbackGuideSheet;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Hands rendering to the owner's content method, with the composer first and the flags
        // second.
        this.owner.content(composer, RecomposeScopeImplKt.updateChangedFlags(9));
        return Unit.INSTANCE;
    }
}
