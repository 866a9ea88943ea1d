/*
 * Sealed Effect2 subtype with one ErrorState case that carries no data.
 */
package app.main

import app.effect3.Effect2

sealed class BaseState : Effect2() {

    class ErrorState : BaseState()
}
