/*
 * Each invocation opens a fixed site address through UrlOpener with the captured context, then
 * returns Unit.
 */
package app.ui.actions2;

import android.content.Context;

import app.lifecycle.UrlOpener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenSquareSiteAction implements Function0<Unit> {
    public final Context context;

    public OpenSquareSiteAction(Context context) {
        this.context = context;
    }

    @Override
    public final Unit invoke() {
        UrlOpener.open(context, "https://square.example");
        return Unit.INSTANCE;
    }
}
