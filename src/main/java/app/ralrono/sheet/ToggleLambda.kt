package app.ralrono.sheet

/** Adapts [function] to a suspending reference to its invoke. */
internal fun suspendToggle(function: () -> Unit): suspend () -> Unit = function::invoke
