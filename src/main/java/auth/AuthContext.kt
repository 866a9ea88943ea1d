package auth

/**
 * Why a mobile verification is asked for: as a step of signing up, to register the mobile
 * number of an existing account, or to find the account to sign in to (login troubleshoot). Sent
 * to the sign API as its name (auth_context).
 */
enum class AuthContext {
    SIGN_UP,
    REGISTER_MOBILE,
    SIGN_IN,
}
