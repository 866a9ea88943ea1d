/*
 * Rebuilds a DisplayState from the first entry of the saved list, which is its key set.
 */
package app.compose.state

internal class DisplayStateRestorer : (List<Any>) -> DisplayState {
    override fun invoke(list: List<Any>): DisplayState = DisplayState(list[0] as Set<Long>)
}
