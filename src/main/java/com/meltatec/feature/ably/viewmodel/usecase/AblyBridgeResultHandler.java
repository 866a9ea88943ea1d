package com.meltatec.feature.ably.viewmodel.usecase;

public final class AblyBridgeResultHandler implements g.b_2 {

    public final AblyBridgeUseCase useCase;

    public final String link;

    public final String extra;

    @Override
    public final void onActivityResult(Object result) {
        g.a_2 activityResult = (g.a_2) result;
        // -1 is the "result OK" code
        if (activityResult != null && activityResult.b == -1) {
            // On an OK result, a logged-out user completes the bridge with false and the link is
            // not opened.
            if (!this.useCase.userRepository.isLoggedIn()) {
                this.useCase.bridgeContext.complete(false);
                return;
            } else {
                AblyBridgeUseCase.openLink(this.useCase, this.link, this.extra);
                return;
            }
        }
        // A missing result or any code other than OK completes with true.
        this.useCase.bridgeContext.complete(true);
    }

    public AblyBridgeResultHandler(AblyBridgeUseCase useCase, String link, String extra) {
        this.useCase = useCase;
        this.link = link;
        this.extra = extra;
    }
}
