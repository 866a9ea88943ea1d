/*
 * View.OnScrollChangeListener whose callback ignores every scroll position it receives.
 */
package app.ui3;

import android.view.View;

public final class ScrollChangeNoOp implements View.OnScrollChangeListener {
    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // no-op
    }
}
