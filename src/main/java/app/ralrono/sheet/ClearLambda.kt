package app.ralrono.sheet

/** Wraps [function] in a suspending block. */
internal fun suspendClear(function: () -> Unit): suspend () -> Unit = { function() }
