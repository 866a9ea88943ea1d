/*
 * Maps a User onto a BrazeAnalyticsUser field by field, taking birth-date parts through
 * calendarField, so anonymous users get null year, month and day. Month is Calendar.MONTH as is,
 * counting from zero.
 */
package app.user.tracking

import analytics3.PushAgreement
import app.format.toDateString
import app.user.UserLookup
import braze.BrazeAnalyticsUser
import com.meltatec.arch.user.entity.User
import java.util.Calendar

class UserProfileMapper : UserLookup<User, BrazeAnalyticsUser> {
    override suspend fun fetch(user: User): BrazeAnalyticsUser {
        return BrazeAnalyticsUser(
            sno = user.sno,
            name = user.name,
            email = user.email,
            year = user.calendarField(user.birthDate, Calendar.YEAR),
            month = user.calendarField(user.birthDate, Calendar.MONTH),
            day = user.calendarField(user.birthDate, Calendar.DATE),
            phone = user.mobile,
            memberLevel = user.memberGroup?.name,
            pushAllowed = when {
                // pushAllowed is true only for a non-anonymous user with a push agreement time;
                // anonymous users get false, not null. smsAllowed, unlike the push flags, ignores
                // anonymity.
                user.isAnonymous -> null
                user.pushAgreedAt != null -> PushAgreement.ON
                else -> PushAgreement.OFF
            } == PushAgreement.ON,
            nightPushAllowed = !user.isAnonymous && user.nightPushAgreedAt != null,
            smsAllowed = user.smsAgreedAt != null,
            registeredDate = user.registeredDate?.toDateString(),
            isAnonymous = user.isAnonymous,
        )
    }
}
