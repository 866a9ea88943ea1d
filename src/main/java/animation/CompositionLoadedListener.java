/*
 * Lottie listener that, when a composition has loaded, passes the stored animation view and that
 * composition to LottieAnimationViewManager.b from its callback a.
 */
package animation;

import com.airbnb.lottie.LottieAnimationView;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;

public final class CompositionLoadedListener implements LottieOnCompositionLoadedListener {
    public final LottieAnimationView view;

    public CompositionLoadedListener(LottieAnimationView view) {
        this.view = view;
    }

    @Override
    public final void a(LottieComposition composition) {
        com.airbnb.android.react.lottie.LottieAnimationViewManager.b(this.view, composition);
    }
}
