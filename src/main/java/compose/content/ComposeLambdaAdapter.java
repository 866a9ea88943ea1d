/*
 * Two-way composable callback chosen by kind. Kind 0 renders EmptyResultContent for a captured
 * String message. Any other kind calls renderContent on a captured ComposeContentFragment. In both
 * branches the Integer argument is only type-checked, and the changed flags come from the constant
 * 1.
 */
package compose.content;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import app.telnera.ComposeContentFragment;

public final class ComposeLambdaAdapter implements Function2 {
    public final int kind;

    /**
     * Only i2 is kept, as kind. target must have the type that kind expects, or the cast in invoke
     * throws ClassCastException.
     */
    public ComposeLambdaAdapter(int i, int i2, Object obj) {
        this.kind = i2;
        this.target = obj;
    }

    @Override
    public Object invoke(Object element, Object element2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) element;
                ((Integer) element2).getClass();
                Object obj = this.target;
                String message = (String) obj;
                int changedInstance = RecomposeScopeImplKt.updateChangedFlags(1);
                SearchScreenKt.EmptyResultContent(message, composer, changedInstance);
                return Unit.INSTANCE;
            // Every kind other than 0, for example 1 or 7, lands here.
            default:
                Composer p0 = (Composer) element;
                ((Integer) element2).getClass();
                Object obj2 = this.target;
                ComposeContentFragment composeContentFragment = (ComposeContentFragment) obj2;
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                // renderContent takes the composer before the flags, like EmptyResultContent.
                composeContentFragment.renderContent(p0, changed);
                return Unit.INSTANCE;
        }
    }

    public final Object target;
}
