package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import o2.j_2;
import o2.m2_2;

public final class WebViewContentComposer2 implements Function2 {
    public final WebViewFragment owner;

    public WebViewContentComposer2(WebViewFragment webViewFragment, int i) {
        this.owner = webViewFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        j_2 composer = (j_2) obj;
        ((Integer) obj2).getClass();
        // Hands rendering to the owner's WebContent method, with the flags first and the composer
        // second.
        this.owner.WebContent(m2_2.a(1), composer);
        return Unit.INSTANCE;
    }
}
