package animation;

import com.airbnb.lottie.LottieAnimationView;

import wp.h_2;
import wp.o0_2;

public final class CompositionLoadedListener implements o0_2 {
    public final LottieAnimationView view;

    public CompositionLoadedListener(LottieAnimationView view) {
        this.view = view;
    }

    @Override
    public final void a(h_2 composition) {
        com.airbnb.android.react.lottie.LottieAnimationViewManager.b(this.view, composition);
    }
}
