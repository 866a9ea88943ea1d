/*
 * Captures four strings and a modifier, and on invoke passes them to showFolderHeader in
 * constructor order, together with the Composer.
 */
package app.folder.ui;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class FooterContent implements Function2 {
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final String fourthText;
    public final Modifier modifier;

    public FooterContent(String firstText, String secondText, String thirdText, String fourthText, Modifier modifier, int i) {
        // Each text keeps its position: the first constructor string becomes the first header
        // argument, and so on through the fourth.
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The changed flags are derived from the fixed constant 24577 via updateChangedFlags; the
        // value of the Integer argument is ignored.
        int a = RecomposeScopeImplKt.updateChangedFlags(24577);
        FolderHeader.showFolderHeader(this.firstText, this.secondText, this.thirdText, this.fourthText, this.modifier, composer, a);
        return Unit.INSTANCE;
    }
}
