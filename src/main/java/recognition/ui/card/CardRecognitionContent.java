/*
 * Compose content lambda that draws the card recognition content for a stored view model and
 * modifier.
 */
package recognition.ui.card;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.textscan.CardScanViewModel;
import androidx.compose.ui.Modifier;

public final class CardRecognitionContent implements Function2 {
    public final CardScanViewModel viewModel;
    public final Modifier modifier;
    public final int i;
    /**
     * The trailing int parameter is the defaults mask passed on to the composable.
     */
    public CardRecognitionContent(CardScanViewModel viewModel, Modifier modifier, int i) {
        this.viewModel = viewModel;
        this.modifier = modifier;
        this.i = i;
    }
    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The composer's changed argument is read and discarded. The composable gets
        // updateChangedFlags(1) as its changed flags, together with the defaults mask stored when
        // this lambda was created.
        int i6 = RecomposeScopeImplKt.updateChangedFlags(1);
        CardRecognitionSections.INSTANCE.CardRecognitionContent(this.viewModel, this.modifier, composer, i6, this.i);
        return Unit.INSTANCE;
    }
}
