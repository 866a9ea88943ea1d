package co.vellezo.offerwall.core.data.repo

import co.vellezo.offerwall.model.enums.AOGender

/** What the host app told the SDK about its user. */
interface UserRepository {
    var uid: String?
    var birthYear: Int
    var gender: AOGender
}
