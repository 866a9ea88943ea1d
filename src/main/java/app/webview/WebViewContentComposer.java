/*
 * Function2 that calls WebViewScreenKt.WebViewScreen with the six values captured at construction
 * (view model, InsetState, back and event callbacks, modifier and load callback) and the Composer
 * supplied at call time, then returns Unit.
 */
package app.webview;

import app.insets.InsetState;
import app.webview.viewmodel.WebViewViewModel;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class WebViewContentComposer implements Function2 {
    public final WebViewViewModel viewModel;
    public final InsetState navigator;
    public final Function0 onBack;
    public final Function1 onEvent;
    public final Modifier modifier;
    public final Function1 onLoad;

    public WebViewContentComposer(WebViewViewModel webViewViewModel, InsetState insetState, Function0 onBack, Function1 onEvent, Modifier modifier, Function1 onLoad, int i) {
        this.viewModel = webViewViewModel;
        this.navigator = insetState;
        this.onBack = onBack;
        this.onEvent = onEvent;
        this.modifier = modifier;
        this.onLoad = onLoad;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(9);
        // The arguments keep the constructor order. After the composer come flags from the fixed
        // value 9 and a trailing 0, and neither is derived from captured state.
        WebViewScreenKt.WebViewScreen(this.viewModel, this.navigator, this.onBack, this.onEvent, this.modifier, this.onLoad, composer, updateChangedFlags, 0);
        return Unit.INSTANCE;
    }
}
