package app.ralrono.sheet

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import h4.a0_2

/**
 * Same body as sheetSemantics: passes the semantics receiver to a0_2.a.
 */
internal val buttonSemantics: SemanticsPropertyReceiver.() -> Unit = { a0_2.a(this) }
