/*
 * Resolves a value from the held Context each time it is called. It asks resourceIdProvider for a
 * fresh id, so a changed id is picked up, then reads that id through
 * TextUtilsKt.readThreadSafeMap.
 */
package app.market;

import android.content.Context;

import app.ui.TextUtilsKt;

import kotlin.jvm.functions.Function0;

public final class ContextResourceGetter implements Function0 { public final Context context; public final Function0 resourceIdProvider;
    public ContextResourceGetter(Context context, Function0 function0) { this.context = context; this.resourceIdProvider = function0; }
    @Override
    public final Object invoke() {
        int iIntValue = ((Number) this.resourceIdProvider.invoke()).intValue();
        return TextUtilsKt.readThreadSafeMap(context, iIntValue);
    }
}
