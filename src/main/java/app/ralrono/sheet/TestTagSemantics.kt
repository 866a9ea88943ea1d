package app.ralrono.sheet

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * Same body as buttonSemantics: sets testTagsAsResourceId on the semantics receiver.
 */
internal val sheetSemantics: SemanticsPropertyReceiver.() -> Unit = { testTagsAsResourceId = true }
