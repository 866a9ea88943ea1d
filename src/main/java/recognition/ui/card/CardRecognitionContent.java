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
    /**
     * The trailing int parameter is accepted but never stored or used.
     */
    public CardRecognitionContent(CardScanViewModel viewModel, Modifier modifier, int i) {
        this.viewModel = viewModel;
        this.modifier = modifier;
    }
    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int i6 = RecomposeScopeImplKt.updateChangedFlags(1);
        CardRecognitionSections.CardRecognitionContent(this.viewModel, this.modifier, composer, i6);
        return Unit.INSTANCE;
    }
}
