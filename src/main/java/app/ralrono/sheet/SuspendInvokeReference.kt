package app.ralrono.sheet

/** Adapts [function] to a suspending reference to its invoke. */
internal fun suspendInvoke(function: () -> Unit): suspend () -> Unit = function::invoke
