/*
 * Scales and offsets the activity's picture-in-picture content view to fill its parent whenever
 * the parent is laid out.
 */
package app.main.callbacks;

import android.view.View;

import com.garlatec.android.ui.activity.main.AblyReactPipActivity;

public final class PipLayoutChangeListener implements View.OnLayoutChangeListener {
    public final AblyReactPipActivity $this_fitToParent;

    public PipLayoutChangeListener(AblyReactPipActivity ablyReactPipActivity) {
        this.$this_fitToParent = ablyReactPipActivity;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View parent, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        View pipContent = this.$this_fitToParent.pipContentView;
        if (pipContent == null) {
            return;
        }
        float width = pipContent.getLayoutParams().width;
        float height = pipContent.getLayoutParams().height;
        // Takes the larger ratio so the content covers the parent and the other axis overflows.
        // For example, 200x100 content in a 300x300 parent gives a scale of 3.
        float scale = Math.max(parent.getWidth() / width, parent.getHeight() / height);
        pipContent.setScaleX(scale);
        pipContent.setScaleY(scale);
        float f = 2;
        // With that example the translation is (300 - 600) / 2 = -150 on x and (300 - 300) / 2 = 0
        // on y.
        pipContent.setTranslationX((parent.getWidth() - (width * scale)) / f);
        pipContent.setTranslationY((parent.getHeight() - (height * scale)) / f);
    }
}
