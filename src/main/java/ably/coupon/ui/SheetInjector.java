/*
 * HiltComponentFragment4 casts its Hilt component to this type to inject a HeightInputSheet.
 */
package ably.coupon.ui;

public interface SheetInjector {
    void injectSheet(HeightInputSheet target);
}
