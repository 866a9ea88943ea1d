/*
 * Screen view model carrying a user session and a verification use case, which
 * RegisterMobileAction calls through it.
 */
package auth.verification

import app.auth2.VerificationUseCase
import screen.ScreenContext
import screen.ScreenViewModel
import user.UserSession

internal class MobileRegistrationViewModel(
	val userRepository: UserSession,
	val registerMobileUseCase: VerificationUseCase,
	screenContext: ScreenContext
) : ScreenViewModel(screenContext)
