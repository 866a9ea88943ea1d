package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class WebViewContentComposer2 implements Function2 {
    public final WebViewFragment owner;

    public WebViewContentComposer2(WebViewFragment webViewFragment, int i) {
        this.owner = webViewFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Hands rendering to the owner's WebContent method, with the composer first and the flags
        // second.
        this.owner.WebContent(composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
