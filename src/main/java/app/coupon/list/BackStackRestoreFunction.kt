/*
 * Rebuilds a navigator from the saved map: step names map back through valueOf, a missing list
 * becomes empty, and a missing direction becomes forward.
 */
package app.coupon.list

internal class BackStackRestoreFunction : (Any) -> BackStackNavigator {
    override fun invoke(saved: Any): BackStackNavigator {
        val map = saved as Map<String, Any?>
        val list = (map["backStack"] as? List<*> ?: emptyList<Any?>()).map { BackStackStep.valueOf(it.toString()) }
        val isForward = map["isForward"] as? Boolean
        return BackStackNavigator(initialBackStack = list, isForward = isForward ?: true)
    }
}
