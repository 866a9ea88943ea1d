package app.main

import app.model.StateModel

/**
 * Being sealed, its subclasses must be declared in this package and module.
 */
sealed class BaseState : StateModel() {

    class ErrorState : BaseState()
}
