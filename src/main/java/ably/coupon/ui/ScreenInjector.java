/*
 * HiltComponentFragment1 casts its Hilt component to this type to inject an EmailVerifyFragment.
 */
package ably.coupon.ui;

public interface ScreenInjector {
    void injectScreen(EmailVerifyFragment target);
}
