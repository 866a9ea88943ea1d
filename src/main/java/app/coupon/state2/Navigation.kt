/*
 * Direction of a move, forward or backward, each carrying a position.
 */
package app.coupon.state2

sealed class Navigation {
    class Forward(val position: Int) : Navigation()
    class Backward(val position: Int) : Navigation()
}
