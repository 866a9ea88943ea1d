package app.ralrono.sheet

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * Same body as sheetSemantics: sets testTagsAsResourceId on the semantics receiver.
 */
internal val buttonSemantics: SemanticsPropertyReceiver.() -> Unit = { testTagsAsResourceId = true }
