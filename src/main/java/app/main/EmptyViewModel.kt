package app.main

import screen.BaseViewModel
import screen.ScreenContext

/**
 * Holds no state and only binds a BaseViewModel to the screen context.
 */
class EmptyViewModel(
    screenContext: ScreenContext,
) : BaseViewModel(screenContext)
