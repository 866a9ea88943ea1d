/*
 * Declares ScreenStateSix, a ScreenState subtype that adds no members.
 */
package screens

class ScreenStateSix : ScreenState()
