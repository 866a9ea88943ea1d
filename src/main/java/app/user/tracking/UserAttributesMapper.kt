/*
 * Turns a User into an AmplitudeUser, mixing profile fields with device and stored data. fetch
 * runs inside the holder's errorContext. It first awaits the advertising id and two stored bundle
 * strings, then builds one map of fixed keys to nullable values: dates, date parts, counts, a
 * rounded average order amount, experiment tags from ConfigHolder and whether every storage
 * permission is granted. Anonymous users get a null sno and null values for push and registration
 * date parts. ConfigHolder.instance must be set before fetch is called, or the call throws.
 */
package app.user.tracking

import analytics3.PushAgreement
import android.content.pm.PackageManager
import app.analytics3.AmplitudeUser
import config.ConfigHolder
import app.config2.DeviceIdentity
import app.di.ComponentApplication
import app.flow2.ContextHolder
import app.format.toDateString
import app.paging.PermissionList
import app.user.UserLookup
import app.util.toTrueFalse
import com.meltatec.arch.user.entity.User
import com.meltatec.feature.ably.domain.dto.BodySize
import kotlinx.coroutines.withContext
import storage.datastore.DataStorePreferences
import kotlinx.coroutines.flow.first
import java.math.RoundingMode
import java.util.Calendar

class UserAttributesMapper(
    private val context: ComponentApplication,
    private val deviceInfoProvider: DeviceIdentity,
    private val coroutineDelegate: ContextHolder,
    private val preferenceProvider: DataStorePreferences,
) : UserLookup<User, AmplitudeUser> {
    override suspend fun fetch(user: User): AmplitudeUser = withContext(coroutineDelegate.errorContext) {
        val adId = deviceInfoProvider.fetchAdvertisingId()

        // first() suspends until the stored flow emits once and keeps only that value, so later
        // changes miss this snapshot; a null or blank value ends up as null in the map.
        val rnBundleCommitHash = preferenceProvider.getString("rnBundleCommitHash").first()
        val rnBundleBuildTime = preferenceProvider.getString("rnBundleBuildTime").first()

        // Calendar.MONTH counts from zero, so REGISTERED_MONTH adds one: a March date gives 2,
        // stored as 3. For anonymous users or a null date the part stays null.
        AmplitudeUser(
            sno = if (user.isAnonymous) null else user.sno,
            userProperty = mapOf(
                "AGE" to user.age,
                "AGE_GROUP" to user.ageRange,
                "MEMBER_LEVEL" to user.memberGroup?.name,
                "POINT" to user.emoney,
                "PUSH_ALLOWED" to when {
                    user.isAnonymous -> null
                    // Only the presence of an agreement timestamp is checked. The chosen value's
                    // name is what goes into the map.
                    user.pushAgreedAt != null -> PushAgreement.ON
                    else -> PushAgreement.OFF
                }?.name,
                "REGISTERED_YEAR" to user.calendarField(user.registeredDate, Calendar.YEAR),
                "REGISTERED_MONTH" to user.calendarField(user.registeredDate, Calendar.MONTH)
                    ?.plus(1),
                "REGISTERED_DAY" to user.calendarField(user.registeredDate, Calendar.DATE),
                "REGISTERED_DATE" to user.registeredDate?.toDateString(),
                "FIRST_ORDERED_DATE" to user.firstOrderedDate?.toDateString(),
                "LAST_VISITED_DATE" to user.lastConnectedDate?.toDateString(),
                "LAST_ORDERED_DATE" to user.lastOrderedDate?.toDateString(),
                "ORDER_AMOUNT_LAST_THREE_MONTH" to user.ordersAmountInLast3month,
                "ORDER_COUNT_LAST_THREE_MONTH" to user.ordersCountInLast3month,
                "AVERAGE_SPENT_PER_ORDER_LAST_THREE_MONTH" to when (user.ordersCountInLast3month) {
                    // Zero orders returns 0 at once, since BigDecimal division by zero throws.
                    // Otherwise the average is rounded up to a whole number: 10000 over 3 orders
                    // is 3333.33, stored as 3334.
                    0 -> 0
                    else -> user.ordersAmountInLast3month.toBigDecimal()
                        .divide(user.ordersCountInLast3month.toBigDecimal(), 0, RoundingMode.CEILING)
                        .toInt()
                },
                "CART_COUNT" to user.cartsCount,
                "LIKE_COUNT" to user.likesCount,
                "USER_REVIEW_COUNT" to user.reviewsCount,
                "FOLDER_COUNT" to user.likeFoldersCount,
                "FAVORITE_COUNT" to user.favoritesCount,
                "EXPERIMENT_GROUPS" to user.experimentGroups,
                "NORDEVEX_EXPERIMENT_GROUPS" to ((ConfigHolder.instance
                    ?: throw IllegalStateException("no instance")).nordeVex?.let {
                    // Reached only when nordeVex is non-null. A missing ConfigHolder instance
                    // throws IllegalStateException, and a null nordeVex yields an empty list.
                    val nordeVexFeatures = it.sdk.features
                    // Keeps only features whose key begins with exp- or event-; all other features
                    // are dropped.
                    val relevantGroupExclusivity =
                        nordeVexFeatures.filter { (key, _) ->
                            key.startsWith("exp-") || key.startsWith("event-")
                        }
                    // Each kept key becomes key:value, with the value read through feature(key) on
                    // the same sdk, so key exp-a with value B gives exp-a:B.
                    relevantGroupExclusivity.keys
                        .map { feature ->
                            "$feature:${it.sdk.feature(feature).value}"
                        }
                } ?: listOf()),
                "ADID" to adId,
                "PERMISSION_READ_EXTERNAL_STORAGE" to PermissionList.storagePermissions
                    .all { context.checkCallingOrSelfPermission(it) == PackageManager.PERMISSION_GRANTED }.toTrueFalse(),
                "HEIGHT" to user.height,
                "WEIGHT" to user.weight,
                "TOP" to BodySize.get(user.top)?.value,
                "BOTTOM" to user.bottom,
                "BODY_TYPE" to user.bodyType,
                "RN_BUNDLE_COMMIT_HASH" to rnBundleCommitHash?.takeIf { it.isNotBlank() },
                "RN_BUNDLE_BUILD_TIME" to rnBundleBuildTime?.takeIf { it.isNotBlank() },
            )
        )
    }
}
