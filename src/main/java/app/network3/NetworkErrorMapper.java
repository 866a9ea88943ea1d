/*
 * Maps a widget status so that NoData is reported as NetworkError; every other status passes
 * through unchanged.
 */
package app.network3;

import kotlin.jvm.functions.Function1;

import widget.WidgetStateHolder;

public final class NetworkErrorMapper implements Function1 {
    @Override public final Object invoke(Object p) {
        WidgetStateHolder.Status s = (WidgetStateHolder.Status) p;
        return s == WidgetStateHolder.Status.NoData ? WidgetStateHolder.Status.NetworkError : s;
    }
}
