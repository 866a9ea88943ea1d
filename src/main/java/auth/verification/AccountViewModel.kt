/*
 * A screen view model with no members beyond those ScreenViewModel provides.
 */
package auth.verification

import screen.ScreenContext
import screen.ScreenViewModel

internal class AccountViewModel(screenContext: ScreenContext) : ScreenViewModel(screenContext)
