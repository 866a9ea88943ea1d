/*
 * HiltComponentFragment7 casts its Hilt component to this type to inject a CouponListBottomSheet.
 */
package ably.coupon.ui;

public interface MenuInjector {
    void injectMenu(CouponListBottomSheet target);
}
