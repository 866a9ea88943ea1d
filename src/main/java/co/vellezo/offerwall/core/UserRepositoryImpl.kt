/*
 * Holds user fields in memory with mutable defaults: no uid, birth year 1800, gender UNKNOWN.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.core.data.repo.UserRepository
import co.vellezo.offerwall.model.enums.AOGender

class UserRepositoryImpl : UserRepository {
    override var uid: String? = null
    override var birthYear: Int = 1800
    override var gender: AOGender = AOGender.UNKNOWN
}
