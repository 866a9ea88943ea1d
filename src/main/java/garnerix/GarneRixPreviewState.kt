package garnerix

/**
 * Whether the speed auction home preview was already shown in this process: one instance is
 * shared (the graph holds it), so the today screen offers the preview at most once.
 */
class GarneRixPreviewState {
    @Volatile
    var isShown: Boolean = false
}
