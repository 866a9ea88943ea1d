package viewtracking

import app.diagnostics.ClassAvailability
import com.amplitude.android.internal.locators.ComposeViewTargetLocator
import logging.EventLogger

internal object DefaultLocators : (EventLogger) -> List<ViewTargetLocator> {
    /**
     * Provides a list of default view target locators for different UI frameworks.
     *
     * The returned list includes:
     * - A [ComposeViewTargetLocator] if Jetpack Compose classes are available on the classpath.
     * - A [ViewTargetFinder] for standard Android View hierarchies.
     */
    override fun invoke(eventLogger: EventLogger): List<ViewTargetLocator> {
        val locators = mutableListOf<ViewTargetLocator>()

        // Both the Compose runtime and the locator class must be loadable before the locator is
        // constructed.
        val isComposeAvailable =
            ClassAvailability.isClassAvailable("androidx.compose.ui.node.Owner", null) &&
                ClassAvailability.isClassAvailable("com.amplitude.android.internal.locators.ComposeViewTargetLocator", null)

        if (isComposeAvailable) {
            // This goes first. The View finder is always appended last, so every list holds at
            // least it.
            locators.add(ComposeViewTargetLocator(eventLogger))
        }

        // Always add ViewTargetFinder as fallback
        locators.add(ViewTargetFinder())

        return locators
    }
}
