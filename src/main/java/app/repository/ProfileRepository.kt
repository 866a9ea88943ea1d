package app.repository

import com.meltatec.feature.ably.domain.dto.icon.IconReservation

interface ProfileRepository {
    /**
     * The launcher icon reservation: loadProfile waits for the config first, saveProfile reads it as it is.
     */
    suspend fun loadProfile(): IconReservation?
    suspend fun saveProfile(): IconReservation?
}
