/*
 * Returns its argument unchanged, so used with first() it stops on true.
 */
package app.today

internal val FlagPassThrough: suspend (Boolean) -> Boolean =
  { current ->
    current }
