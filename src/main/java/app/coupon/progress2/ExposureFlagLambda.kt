/*
 * Stores the given sticky flag and returns that same value.
 */
package app.coupon.progress2

class ExposureFlagLambda {
    private var flag = false

    suspend operator fun invoke(isTopSticky: Boolean): Boolean {
        flag = isTopSticky
        return flag
    }

}
