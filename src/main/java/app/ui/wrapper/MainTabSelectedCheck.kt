/*
 * Wraps the test of whether a tab's id equals selectedId as a function.
 */
package app.ui.wrapper

class MainTabSelectedCheck(
    private val tab: com.meltatec.feature.ably.domain.entity.config.MainTab,
    private val selectedId: String?,
) : () -> Boolean {
    override fun invoke(): Boolean = tab.id == selectedId
}
