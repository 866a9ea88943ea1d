package app.factory

import androidx.compose.ui.input.nestedscroll.NestedScrollConnection

/**
 * It has no overrides, so every callback keeps the NestedScrollConnection interface defaults.
 */
class NoOpNestedScrollConnection : NestedScrollConnection
