/*
 * Returns the images of the item wrapped by an OnboardingContract, calling getItem and getImages
 * on each invoke so the current list is returned.
 */
package app.onboarding;

import kotlin.jvm.functions.Function0;

import app.onboarding2.OnboardingContract;

public final class ImagesGetter implements Function0 {
    public final OnboardingContract item;

    public ImagesGetter(OnboardingContract item) {
        this.item = item;
    }

    @Override
    public final Object invoke() {
        return this.item.getItem().getImages();
    }
}
