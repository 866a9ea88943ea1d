package appsetup

import app.di.ComponentApplication
import app.flow2.ContextHolder

/**
 * Base of the application class: ComponentApplication builds the singleton graph and injects the
 * application from onCreate. The app-wide coroutine contexts are injected here, for the providers
 * that build the application's scope.
 */
abstract class BaseAblyApplication : ComponentApplication() {
    lateinit var coroutineDelegate: ContextHolder
}
