/*
 * Contract through which a component is handed a SubmitSheetFragment to register.
 */
package ably.coupon.ui;

public interface AttachRegistrar {
    void register(SubmitSheetFragment fragment);
}
