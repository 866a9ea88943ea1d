/*
 * Declares a single injection method that fills the dependencies of a PreferenceSheet.
 */
package ably.coupon.ui;

public interface PanelInjector {
    void injectPanel(PreferenceSheet target);
}
