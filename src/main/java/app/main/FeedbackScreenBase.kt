package app.main

import screen.BaseViewModel
import screen.ScreenContext

/**
 * Declares no members; subclasses only pass their ScreenContext through to BaseViewModel.
 */
abstract class FeedbackScreenBase(screenContext: ScreenContext) : BaseViewModel(screenContext)
