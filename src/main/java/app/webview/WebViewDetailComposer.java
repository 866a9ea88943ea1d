/*
 * Function2 that repeats a call to WebViewScreenKt.WebViewDetail. The constructor captures the
 * sixteen screen arguments plus two changed-flag ints, and invoke passes them back in the same
 * order along with the Composer it receives. Because the mapping is purely by position, the
 * parameter lists of this constructor and of WebViewDetail must change together.
 */
package app.webview;

import com.meltatec.arch.presentation.listener.OnWebViewLoadListener;

import app.insets.InsetState;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class WebViewDetailComposer implements Function2 {
    public final String url;
    public final Function0 onRetry;
    public final boolean showToolbar;
    public final boolean showProgress;
    public final boolean enabled;
    public final String title;
    public final String subtitle;
    public final boolean visible;
    public final InsetState navigator;
    public final OnWebViewLoadListener.Error error;
    public final OnWebViewLoadListener listener;
    public final Function1 onEvent;
    public final Function1 onNavigate;
    public final Function0 onBack;
    public final Modifier modifier;
    public final Function1 onLoad;
    /**
     * The first captured flags int. invoke sets bit 0 on it before passing it through
     * updateChangedFlags.
     */
    public final int changed;
    /**
     * The second captured flags int, passed through updateChangedFlags without modification.
     */
    public final int changedTwo;

    public WebViewDetailComposer(String str, Function0 function0, boolean z, boolean z2, boolean z3, String str2, String str3, boolean z4, InsetState insetState, OnWebViewLoadListener.Error error, OnWebViewLoadListener onWebViewLoadListener, Function1 function1, Function1 function12, Function0 function02, Modifier modifier, Function1 function13, int i, int i2) {
        this.url = str;
        this.onRetry = function0;
        this.showToolbar = z;
        this.showProgress = z2;
        this.enabled = z3;
        this.title = str2;
        this.subtitle = str3;
        this.visible = z4;
        this.navigator = insetState;
        this.error = error;
        this.listener = onWebViewLoadListener;
        this.onEvent = function1;
        this.onNavigate = function12;
        this.onBack = function02;
        this.modifier = modifier;
        this.onLoad = function13;
        this.changed = i;
        this.changedTwo = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A wrong argument type throws ClassCastException, and a null second argument throws
        // NullPointerException from getClass.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // For example, with changed = 6 and changedTwo = 0, updateChangedFlags receives 7 here and
        // 0 on the next line, because bit 0 is set only on the first.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedTwo);
        WebViewScreenKt.WebViewDetail(this.url, this.onRetry, this.showToolbar, this.showProgress, this.enabled, this.title, this.subtitle, this.visible, this.navigator, this.error, this.listener, this.onEvent, this.onNavigate, this.onBack, this.modifier, this.onLoad, composer, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
