/*
 * Maps a User onto an AirbridgeUser. The push and SMS flags are true whenever their agreement time
 * is set, whether or not the user is anonymous.
 */
package app.user.tracking

import analytics.airbridge.AirbridgeUser
import app.user.UserLookup
import com.meltatec.arch.user.entity.User

class UserSummaryMapper : UserLookup<User, AirbridgeUser> {
    override suspend fun fetch(user: User): AirbridgeUser {
        return AirbridgeUser(
            userId = user.sno,
            email = user.email,
            phone = user.mobile,
            isAnonymous = user.isAnonymous,
            hasPushAlarm = user.pushAgreedAt != null,
            hasSmsAlarm = user.smsAgreedAt != null
        )
    }
}
