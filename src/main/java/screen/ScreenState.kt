/*
 * Marks a screen state that carries a version number.
 */
package screen

interface ScreenState {

    val version: Int
}
