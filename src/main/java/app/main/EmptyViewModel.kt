package app.main

import screen.ScreenViewModel
import screen.ScreenContext

/**
 * Holds no state and only binds a ScreenViewModel to the screen context.
 */
class EmptyViewModel(
    screenContext: ScreenContext,
) : ScreenViewModel(screenContext)
