/*
 * HiltComponentFragment2 casts its Hilt component to this type to inject a TermsAgreementFragment.
 */
package ably.coupon.ui;

public interface ListInjector {
    void injectList(TermsAgreementFragment target);
}
