package target

import app.intent.action.IntentAction

/**
 * Sheets opened for a kind of user rather than a screen: ANONYMOUS is the sign-up prompt shown to
 * a user who is not logged in.
 */
enum class ActionGroup : IntentAction {
    ANONYMOUS,
}
