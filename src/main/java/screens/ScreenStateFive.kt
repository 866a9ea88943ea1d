/*
 * Declares ScreenStateFive, a ScreenState subtype that adds no members.
 */
package screens

class ScreenStateFive : ScreenState()
