/*
 * Keys content by replaceCount, the same value as contentKey.
 */
package app.coupon.progress

internal class ReplaceCountSelector : (CouponProgressTitleState) -> Int {

    override fun invoke(state: CouponProgressTitleState): Int {
        return state.replaceCount
    }
}
