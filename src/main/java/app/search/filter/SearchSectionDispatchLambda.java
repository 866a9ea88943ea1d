/*
 * Two actions share one class, picked by kind. Kind 0 takes the SearchSectionFragment's host
 * activity and, only when it is a SearchActivity, turns its loading state on. Any other kind
 * confirms a CouponProgressGuideHolder's guide. Both return Unit.
 */
package app.search.filter;

import androidx.fragment.app.FragmentActivity;

import com.garlatec.android.ui.activity.search.SearchActivity;
import com.garlatec.android.ui.fragment.search.SearchSectionFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import coupon.CouponProgressGuideHolder;

public final class SearchSectionDispatchLambda implements Function0 {
    public final int kind;
    public final Object target;

    public SearchSectionDispatchLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                FragmentActivity activity = ((SearchSectionFragment) target).getActivity();
                SearchActivity searchActivity = null;
                // A null activity, as getActivity gives when the fragment is not attached, or any
                // other activity type leaves searchActivity null, so nothing happens.
                if (activity instanceof SearchActivity) {
                    searchActivity = (SearchActivity) activity;
                }
                if (searchActivity != null) {
                    searchActivity.setLoading(true);
                }
                return Unit.INSTANCE;
            default:
                ((CouponProgressGuideHolder) target).guide.confirm();
                return Unit.INSTANCE;
        }
    }
}
