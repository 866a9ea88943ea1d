/*
 * Declares ScreenStateSeven, a ScreenState subtype that adds no members.
 */
package screens

class ScreenStateSeven : ScreenState()
