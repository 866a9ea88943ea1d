package app.account

interface AuthRepository {

    /**
     * The result is untyped, so callers must interpret what comes back.
     */
    suspend fun signInWithEmail(email: String, password: String, autoLogin: Boolean): Any?
}
