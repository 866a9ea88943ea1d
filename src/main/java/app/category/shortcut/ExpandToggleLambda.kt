package app.category.shortcut

// Reports the inverted expansion state to the toggle callback.
class ExpandToggleLambda(val onToggle: (Boolean) -> Unit, val expanded: Boolean) : suspend () -> Unit {
    override suspend fun invoke() {
        // Passes the opposite of the captured state: expanded true yields onToggle(false).
        onToggle(!expanded)
    }
}
