package app.auth

/**
 * A step of the identity check screen: entering the name (FirstStepViewModel), then choosing the
 * delivery address (SecondStepViewModel). The screen draws the step it is given.
 */
interface AuthenticationState
