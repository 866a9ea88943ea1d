/*
 * HiltComponentFragment5 casts its Hilt component to this type to inject a
 * CouponBottomSheetFragment.
 */
package ably.coupon.ui;

public interface DialogInjector {
    void injectDialog(CouponBottomSheetFragment target);
}
