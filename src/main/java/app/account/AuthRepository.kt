/*
 * Declares a single suspend email sign-in operation returning an untyped result.
 */
package app.account

interface AuthRepository {

    suspend fun signInWithEmail(accessCode: String, newPassword: String, isPocService: Boolean): Any?
}
