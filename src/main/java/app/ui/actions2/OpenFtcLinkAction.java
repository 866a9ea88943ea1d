/*
 * Each invocation opens a fixed web address through UrlOpener, using the context captured at
 * construction, and then returns Unit.
 */
package app.ui.actions2;

import android.content.Context;

import app.lifecycle.UrlOpener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenFtcLinkAction implements Function0<Unit> {
    public final Context context;

    public OpenFtcLinkAction(Context context) {
        this.context = context;
    }

    @Override
    public final Unit invoke() {
        UrlOpener.open(context, "http://www.ftc.go.kr/www/bizCommList.do?key=232");
        return Unit.INSTANCE;
    }
}
