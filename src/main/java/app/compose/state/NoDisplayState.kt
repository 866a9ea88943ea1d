package app.compose.state

/**
 * State class representing states that are not displayed in the Composable.
 */
class NoDisplayState : DisplayTracker {
    /**
     * Never reports displayed, so every element stays tracked.
     */
    override val isDisplayed: Boolean get() = false

    // A fresh set on each access, so nothing is ever recorded
    override val displaySet: Set<Long> get() = LinkedHashSet()
}
