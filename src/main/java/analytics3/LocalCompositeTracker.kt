@file:JvmName("LocalCompositeTrackerKt")

package analytics3

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** The screen's tracker for composables that log on their own (the search section's native ad); null, so nothing is logged, where no screen provides one. */
val LocalCompositeTracker: ProvidableCompositionLocal<CompositeTracker?> = staticCompositionLocalOf { null }
