package app.user2

import com.meltatec.arch.user.entity.User

/** Adds [value] downloaded coupons to the cached user's coupon count. */
internal class UpdateValueLambda(private val value: Int) : (User) -> User {
    override fun invoke(user: User): User = user.copy(couponsCount = user.couponsCount + value)
}
