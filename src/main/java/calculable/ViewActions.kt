package calculable

/**
 * State that is recalculated on demand, such as a countdown refreshed on a timer while the screen
 * is active.
 */
interface ViewActions {
    suspend fun update()
}
