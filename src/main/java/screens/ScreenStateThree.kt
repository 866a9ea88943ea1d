/*
 * Declares ScreenStateThree, a ScreenState subtype that adds no members.
 */
package screens

class ScreenStateThree : ScreenState()
