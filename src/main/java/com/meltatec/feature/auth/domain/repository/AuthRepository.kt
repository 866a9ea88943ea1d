package com.meltatec.feature.auth.domain.repository

import channel.SignChannel

/** The member's sign-in: by a sign channel's access token or by email and password. */
interface AuthRepository {

    /** Signs in with the access token [accessToken] of the channel [channel]. */
    suspend fun loginWithChannel(channel: SignChannel, accessToken: String)

    /** Binds the channel [channel] (its [accessToken], and the [email]/[password] when given) to the member. */
    suspend fun bindChannel(channel: SignChannel, accessToken: String, email: String?, password: String?)

    /** Signs in with [email] and [password]. */
    suspend fun signIn(email: String, password: String)

    /** Registers the member's [email] and [password]. */
    suspend fun register(email: String, password: String)
}
