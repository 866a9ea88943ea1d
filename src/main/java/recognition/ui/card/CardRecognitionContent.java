package recognition.ui.card;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import o2.j_2;
import o2.m2_2;
import app.textscan.CardScanViewModel;

public final class CardRecognitionContent implements Function2 {
    public final CardScanViewModel viewModel;
    public final androidx.compose.ui.d_2 modifier;
    /**
     * The trailing int parameter is accepted but never stored or used.
     */
    public CardRecognitionContent(CardScanViewModel viewModel, androidx.compose.ui.d_2 modifier, int i) {
        this.viewModel = viewModel;
        this.modifier = modifier;
    }
    @Override
    public Object invoke(Object obj, Object obj2) {
        j_2 composer = (j_2) obj;
        ((Integer) obj2).intValue();
        int i6 = m2_2.a(1);
        CardRecognitionSections.CardRecognitionContent(this.viewModel, this.modifier, composer, i6);
        return Unit.INSTANCE;
    }
}
