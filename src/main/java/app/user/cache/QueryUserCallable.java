/*
 * Reads at most one cached user row from a Room query and rebuilds it as a CacheUser, converting
 * stored longs to Dates and text columns to lists through the DAO's converters. The callable owns
 * the RoomSQLiteQuery it is given: call() can run it any number of times, and the query is
 * released only on finalization. Flat columns become scalar fields, while prefixed column groups
 * (memberGroup_, skinTone_, skinType_, and the two memberGroup_ link campaign columns) become
 * nested objects that are null when all of their columns are null.
 */
package app.user.cache;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.meltatec.arch.database.converter.StringListTypeConverter;
import com.meltatec.arch.user.data.converter.SkinCategoryListConverter;
import androidx.room.RoomDatabase;

import converter.DateConverter;
import app.user.cache2.CacheAffiliateInformation;
import app.user.cache2.CacheMemberGroup;
import app.user.cache2.CacheSkinCategory;
import app.user.cache2.CacheUser;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class QueryUserCallable implements Callable {
    /**
     * Supplies the database and the date, skin category and string list converters used while
     * mapping.
     */
    public final UserCacheDaoImpl dao;
    /**
     * Prepared query whose result must contain every column looked up in call().
     */
    public final RoomSQLiteQuery query;

    public QueryUserCallable(UserCacheDaoImpl userCacheDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = userCacheDaoImpl;
        this.query = roomSQLiteQuery;
    }

    /**
     * Returns the query to Room's pool only when the garbage collector finalizes this callable,
     * not after call(), so the same query stays usable for repeated calls.
     */
    @Override
    public final void finalize() {
        this.query.release();
    }

    /**
     * Maps in three stages: resolve every column index, read the flat values, then read the
     * remaining scalars and build the nested objects, the last stage running only once
     * experimentGroups is known to be non-null.
     */
    @Override
    public final Object call() throws Exception {
        UserCacheDaoImpl userCacheDaoImpl = this.dao;
        RoomDatabase database = userCacheDaoImpl.database;
        DateConverter dateConverter = userCacheDaoImpl.dateConverter;
        // Executes the query on the DAO's database; the finally below closes the cursor on every
        // exit.
        Cursor cursor = androidx.room.util.DBUtil.query(database, this.query, false);
        try {
            // Each lookup throws if the result lacks that column name, so a query selecting fewer
            // columns fails before any row is read; the indexes are resolved once and reused for
            // the row.
            int snoIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "sno");
            int isAnonymousIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isAnonymous");
            int emailIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "email");
            int nameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int levelIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "level");
            int emoneyIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "emoney");
            int birthDateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "birthDate");
            int profileImageUrlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "profileImageUrl");
            int couponsCountIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "couponsCount");
            int cartsCountIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "cartsCount");
            int likesCountIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "likesCount");
            int favoritesCountIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "favoritesCount");
            int ordersCountIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ordersCount");
            int qnasCountIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "qnasCount");
            int mobileIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "mobile");
            int reviewsCountIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "reviewsCount");
            int smsAgreedAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "smsAgreedAt");
            int pushAgreedAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "pushAgreedAt");
            int nightPushAgreedAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "nightPushAgreedAt");
            int likeFoldersCountIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "likeFoldersCount");
            int heightIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "height");
            int weightIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "weight");
            int topIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "top");
            int bottomIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bottom");
            int shoesIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "shoes");
            int bodyTypeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bodyType");
            int skinProblemsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "skinProblems");
            int lastNotifiedAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastNotifiedAt");
            int ageIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "age");
            int ageRangeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ageRange");
            int ordersCountInLast3monthIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ordersCountInLast3month");
            int ordersAmountInLast3monthIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ordersAmountInLast3month");
            int lastOrderedDateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastOrderedDate");
            int lastConnectedDateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastConnectedDate");
            int firstOrderedDateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "firstOrderedDate");
            int registeredDateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "registeredDate");
            int experimentGroupsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "experimentGroups");
            int availableReviewCountIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "availableReviewCount");
            int availablePointIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "availablePoint");
            int customPersonalInfoCollectionAgreedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "customPersonalInfoCollectionAgreed");
            int isDefaultAddressRuralIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isDefaultAddressRural");
            int needOnboardIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "needOnboard");
            int memberGroupNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "memberGroup_name");
            int memberGroupLevelIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "memberGroup_level");
            int memberGroupLevelColorIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "memberGroup_levelColor");
            int memberGroupLevelImageUrlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "memberGroup_levelImageUrl");
            int skinToneSnoIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "skinTone_sno");
            int skinToneNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "skinTone_name");
            int skinTypeSnoIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "skinType_sno");
            int skinTypeNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "skinType_name");
            int isLinkCampaignAffiliatorIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "memberGroup_isLinkCampaignAffiliator");
            int linkCampaignOnboardingDeeplinkIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "memberGroup_linkCampaignOnboardingDeeplink");
            // Stays null when the cursor has no rows.
            CacheUser cacheUser = null;
            // Only the first row is read: an empty result skips all mapping and null is returned,
            // and any further rows are ignored.
            if (cursor.moveToFirst()) {
                // sno is read without a null check, unlike email or name, which turn SQL NULL into
                // null.
                String sno = cursor.getString(snoIndex);
                // Booleans are stored as integers: 0 gives false, and any other value, such as 1
                // or -1, gives true.
                boolean isAnonymous = cursor.getInt(isAnonymousIndex) != 0;
                String email = cursor.isNull(emailIndex) ? null : cursor.getString(emailIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                // level and emoney are read directly with no null handling; emoney is read as a
                // long.
                int level = cursor.getInt(levelIndex);
                long emoney = cursor.getLong(emoneyIndex);
                // A nullable Long lets a missing date reach the converter as null rather than as a
                // number; the later date columns follow the same pattern inline.
                Long birthDateValue = cursor.isNull(birthDateIndex) ? null : Long.valueOf(cursor.getLong(birthDateIndex));
                // Dereferences the converter so that a null converter field fails here, even
                // though toDate is then called statically.
                dateConverter.getClass();
                Date birthDate = DateConverter.toDate(birthDateValue);
                String profileImageUrl = cursor.isNull(profileImageUrlIndex) ? null : cursor.getString(profileImageUrlIndex);
                int couponsCount = cursor.getInt(couponsCountIndex);
                int cartsCount = cursor.getInt(cartsCountIndex);
                int likesCount = cursor.getInt(likesCountIndex);
                int favoritesCount = cursor.getInt(favoritesCountIndex);
                int ordersCount = cursor.getInt(ordersCountIndex);
                int qnasCount = cursor.getInt(qnasCountIndex);
                String mobile = cursor.isNull(mobileIndex) ? null : cursor.getString(mobileIndex);
                int reviewsCount = cursor.getInt(reviewsCountIndex);
                Date smsAgreedAt = DateConverter.toDate(cursor.isNull(smsAgreedAtIndex) ? null : Long.valueOf(cursor.getLong(smsAgreedAtIndex)));
                Date pushAgreedAt = DateConverter.toDate(cursor.isNull(pushAgreedAtIndex) ? null : Long.valueOf(cursor.getLong(pushAgreedAtIndex)));
                Date nightPushAgreedAt = DateConverter.toDate(cursor.isNull(nightPushAgreedAtIndex) ? null : Long.valueOf(cursor.getLong(nightPushAgreedAtIndex)));
                int likeFoldersCount = cursor.getInt(likeFoldersCountIndex);
                // Body measurements are optional: SQL NULL stays null instead of being read
                // through getInt.
                Integer height = cursor.isNull(heightIndex) ? null : Integer.valueOf(cursor.getInt(heightIndex));
                Integer weight = cursor.isNull(weightIndex) ? null : Integer.valueOf(cursor.getInt(weightIndex));
                Integer top = cursor.isNull(topIndex) ? null : Integer.valueOf(cursor.getInt(topIndex));
                Integer bottom = cursor.isNull(bottomIndex) ? null : Integer.valueOf(cursor.getInt(bottomIndex));
                Integer shoes = cursor.isNull(shoesIndex) ? null : Integer.valueOf(cursor.getInt(shoesIndex));
                Integer bodyType = cursor.isNull(bodyTypeIndex) ? null : Integer.valueOf(cursor.getInt(bodyTypeIndex));
                // Skin problems are stored as text and parsed into a list by
                // SkinCategoryListConverter only when present; a NULL column gives a null list
                // without calling the parser.
                String skinProblemsValue = cursor.isNull(skinProblemsIndex) ? null : cursor.getString(skinProblemsIndex);
                List skinProblems;
                if (skinProblemsValue == null) {
                    skinProblems = null;
                } else {
                    userCacheDaoImpl.skinCategoryListConverter.getClass();
                    skinProblems = SkinCategoryListConverter.INSTANCE.parseSkinCategories(skinProblemsValue);
                }
                Date lastNotifiedAt = DateConverter.toDate(cursor.isNull(lastNotifiedAtIndex) ? null : Long.valueOf(cursor.getLong(lastNotifiedAtIndex)));
                Integer age = cursor.isNull(ageIndex) ? null : Integer.valueOf(cursor.getInt(ageIndex));
                String ageRange = cursor.isNull(ageRangeIndex) ? null : cursor.getString(ageRangeIndex);
                int ordersCountInLast3month = cursor.getInt(ordersCountInLast3monthIndex);
                int ordersAmountInLast3month = cursor.getInt(ordersAmountInLast3monthIndex);
                Date lastOrderedDate = DateConverter.toDate(cursor.isNull(lastOrderedDateIndex) ? null : Long.valueOf(cursor.getLong(lastOrderedDateIndex)));
                Date lastConnectedDate = DateConverter.toDate(cursor.isNull(lastConnectedDateIndex) ? null : Long.valueOf(cursor.getLong(lastConnectedDateIndex)));
                Date firstOrderedDate = DateConverter.toDate(cursor.isNull(firstOrderedDateIndex) ? null : Long.valueOf(cursor.getLong(firstOrderedDateIndex)));
                Date registeredDate = DateConverter.toDate(cursor.isNull(registeredDateIndex) ? null : Long.valueOf(cursor.getLong(registeredDateIndex)));
                // Experiment groups use the same nullable text-to-list pattern, parsed by
                // StringListTypeConverter.
                String experimentGroupsValue = cursor.isNull(experimentGroupsIndex) ? null : cursor.getString(experimentGroupsIndex);
                List experimentGroups;
                if (experimentGroupsValue == null) {
                    experimentGroups = null;
                } else {
                    userCacheDaoImpl.stringListConverter.getClass();
                    experimentGroups = StringListTypeConverter.INSTANCE.toList(experimentGroupsValue);
                }
                // experimentGroups is required by CacheUser: if the column is NULL or the
                // converter returns null, the remaining columns are never read and the else branch
                // throws, while the finally still closes the cursor.
                if (experimentGroups != null) {
                    int availableReviewCount = cursor.getInt(availableReviewCountIndex);
                    int availablePoint = cursor.getInt(availablePointIndex);
                    boolean customPersonalInfoCollectionAgreed = cursor.getInt(customPersonalInfoCollectionAgreedIndex) != 0;
                    boolean isDefaultAddressRural = cursor.getInt(isDefaultAddressRuralIndex) != 0;
                    Integer needOnboardValue = cursor.isNull(needOnboardIndex) ? null : Integer.valueOf(cursor.getInt(needOnboardIndex));
                    // needOnboard keeps three states: NULL gives null, 0 gives FALSE, and any
                    // other value gives TRUE.
                    Boolean needOnboard = needOnboardValue == null ? null : Boolean.valueOf(needOnboardValue.intValue() != 0);
                    CacheMemberGroup memberGroup;
                    // The member group counts as absent only when all four memberGroup_ columns
                    // are NULL; if any one has a value, an object is built with name and level
                    // read unchecked and with color and image URL allowed to be null.
                    if (cursor.isNull(memberGroupNameIndex) && cursor.isNull(memberGroupLevelIndex) && cursor.isNull(memberGroupLevelColorIndex) && cursor.isNull(memberGroupLevelImageUrlIndex)) {
                        memberGroup = null;
                    } else {
                        memberGroup = new CacheMemberGroup(cursor.getString(memberGroupNameIndex), cursor.getInt(memberGroupLevelIndex), cursor.isNull(memberGroupLevelColorIndex) ? null : cursor.getString(memberGroupLevelColorIndex), cursor.isNull(memberGroupLevelImageUrlIndex) ? null : cursor.getString(memberGroupLevelImageUrlIndex));
                    }
                    CacheSkinCategory skinTone;
                    // The embedded skin tone follows the same rule: it is null only when both
                    // skinTone_ columns are NULL, and otherwise sno and name are both read without
                    // null checks.
                    if (cursor.isNull(skinToneSnoIndex) && cursor.isNull(skinToneNameIndex)) {
                        skinTone = null;
                    } else {
                        skinTone = new CacheSkinCategory(cursor.getLong(skinToneSnoIndex), cursor.getString(skinToneNameIndex));
                    }
                    CacheSkinCategory skinType;
                    // Skin type uses the skin tone rule with its own skinType_ columns.
                    if (cursor.isNull(skinTypeSnoIndex) && cursor.isNull(skinTypeNameIndex)) {
                        skinType = null;
                    } else {
                        skinType = new CacheSkinCategory(cursor.getLong(skinTypeSnoIndex), cursor.getString(skinTypeNameIndex));
                    }
                    CacheAffiliateInformation affiliateInformation;
                    // Affiliate information comes from the two memberGroup_ link campaign columns:
                    // the flag is an integer boolean, the deeplink may be null, and the object is
                    // null only when both columns are NULL.
                    if (cursor.isNull(isLinkCampaignAffiliatorIndex) && cursor.isNull(linkCampaignOnboardingDeeplinkIndex)) {
                        affiliateInformation = null;
                    } else {
                        affiliateInformation = new CacheAffiliateInformation(cursor.getInt(isLinkCampaignAffiliatorIndex) != 0, cursor.isNull(linkCampaignOnboardingDeeplinkIndex) ? null : cursor.getString(linkCampaignOnboardingDeeplinkIndex));
                    }
                    // Constructor order differs from column order: memberGroup follows
                    // reviewsCount, and skinTone and skinType come before skinProblems, so a new
                    // column must be placed by the CacheUser parameter list, not by the index list
                    // above.
                    cacheUser = new CacheUser(sno, isAnonymous, email, name, level, emoney, birthDate, profileImageUrl, couponsCount, cartsCount, likesCount, favoritesCount, ordersCount, qnasCount, mobile, reviewsCount, memberGroup, smsAgreedAt, pushAgreedAt, nightPushAgreedAt, likeFoldersCount, height, weight, top, bottom, shoes, bodyType, skinTone, skinType, skinProblems, lastNotifiedAt, age, ageRange, ordersCountInLast3month, ordersAmountInLast3month, lastOrderedDate, lastConnectedDate, firstOrderedDate, registeredDate, experimentGroups, availableReviewCount, availablePoint, customPersonalInfoCollectionAgreed, isDefaultAddressRural, needOnboard, affiliateInformation);
                } else {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
                }
            }
            // Null here means the query returned no row.
            return cacheUser;
        } finally {
            // Runs on every exit, including the missing-column and null experimentGroups
            // exceptions, so the cursor never outlives the call.
            cursor.close();
        }
    }
}
