/*
 * Injection contract whose implementer populates a DismissableSheetFragment.
 */
package ably.coupon.ui;

public interface Injectable {
    void inject(DismissableSheetFragment fragment);
}
