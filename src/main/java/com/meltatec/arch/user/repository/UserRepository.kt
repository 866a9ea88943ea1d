package com.meltatec.arch.user.repository

import com.meltatec.arch.user.entity.User
import com.meltatec.arch.user.entity.UserBeautyType
import user.UserSession

/**
 * The signed-in member as the view models read it: the app's user session, plus the member's
 * beauty profile and whether the member uses the global (overseas) service.
 */
interface UserRepository : UserSession {

    val user: User? get() = getCurrentUser()

    fun currentUser(): User? = getCurrentUser()

    fun isSignedIn(): Boolean = isLoggedIn()

    fun isGlobalUser(): Boolean

    suspend fun getBeautyInfo(): UserBeautyType?
}
