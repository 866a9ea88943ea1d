/*
 * Restores the view's X and Y scale to 1 and then runs the HideViewsAction, so the views are
 * hidden only after the scale reset, within the same call.
 */
package goodsdetail.ui;

import android.view.View;

public final class ScaleResetRunnable implements Runnable {
    public final HideViewsAction onFinish;
    public final View view;

    public ScaleResetRunnable(View view, HideViewsAction onFinish) {
        this.view = view;
        this.onFinish = onFinish;
    }

    @Override
    public final void run() {
        View view = this.view;
        view.setScaleX(1.0f);
        view.setScaleY(1.0f);
        this.onFinish.invoke();
    }
}
