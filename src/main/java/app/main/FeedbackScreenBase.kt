package app.main

import screen.ScreenViewModel
import screen.ScreenContext

/**
 * Declares no members; subclasses only pass their ScreenContext through to ScreenViewModel.
 */
abstract class FeedbackScreenBase(screenContext: ScreenContext) : ScreenViewModel(screenContext)
