/*
 * HiltComponentFragment6 casts its Hilt component to this type to inject a MissionBottomSheet.
 */
package ably.coupon.ui;

public interface WidgetInjector {
    void injectFragment(MissionBottomSheet target);
}
