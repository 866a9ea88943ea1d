/*
 * Depending on $name, invoke renders either NativeAdComponent from two Strings or
 * CreateNewAccountScreen from a SignChannel and a Function0, passing the same Modifier and fixed
 * flags to both. The two Object fields take the types of whichever branch is chosen.
 */
package app.search.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import channel.SignChannel;
import app.signup.CreateNewAccountScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SwitchableContent implements Function2 {
    /**
     * 0 selects NativeAdComponent, and any other value selects CreateNewAccountScreen.
     */
    public final int $name;
    public final Object $sheetContent;
    public final Object $viewModel;
    public final Modifier $modifier;

    /**
     * With a non-zero name, sheetContent must be a SignChannel and viewModel a Function0; with
     * name 0 both must be Strings, or invoke throws ClassCastException.
     */
    public SwitchableContent(Object sheetContent, Object viewModel, Modifier modifier, int changed, int name) {
        this.$name = name;
        this.$sheetContent = sheetContent;
        this.$viewModel = viewModel;
        this.$modifier = modifier;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        switch(this.$name) {
            case 0: {
                NativeAdComponentKt.NativeAdComponent(((String)this.$sheetContent), ((String)this.$viewModel), this.$modifier, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                CreateNewAccountScreenKt.CreateNewAccountScreen(((SignChannel)this.$sheetContent), ((Function0)this.$viewModel), this.$modifier, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
