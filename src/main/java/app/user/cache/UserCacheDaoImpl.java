/*
 * Caches user records in the CacheUser table of a Room database and reads them back. Every write
 * is a suspend call run through CoroutinesRoom.execute inside a transaction. Most writes hand the
 * work to a callable or statement object that receives this DAO and its database. Reads either
 * block the calling thread and return one mapped row or null, or stream through a Flow that runs
 * its query again when CacheUser changes. The two blocking lookups turn a cursor row into a
 * CacheUser by the same steps: plain columns read directly, nullable columns checked first, long
 * columns turned into dates through DateConverter, text lists parsed by two list converters, and
 * embedded groups built only when some of their columns hold data. The statements, converters and
 * upsert adapter are created once per DAO and shared by every call on it.
 */
package app.user.cache;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.user.cache2.CacheAffiliateInformation;
import app.user.cache2.CacheMemberGroup;
import app.user.cache2.CacheSkinCategory;
import app.user.cache2.CacheUser;

import com.meltatec.arch.database.converter.StringListTypeConverter;
import com.meltatec.arch.user.data.converter.SkinCategoryListConverter;

import converter.DateConverter;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Implements the UserCacheRepository operations against one RoomDatabase. Writes go through Room's
 * transaction handling, and each blocking read acquires, uses and releases its own pooled query.
 */
public final class UserCacheDaoImpl extends UserCacheRepository {
   /**
    * The one database that every statement, adapter, callable and query in this class is bound to.
    * It is set once by the constructor and never replaced.
    */
   public final RoomDatabase database;

   /**
    * Used by insertAll. Room's upsertion adapter runs CacheUserInsertAdapter first; when that
    * insert fails on a uniqueness conflict, it updates the same entity through CacheUserUpdater
    * instead.
    */
   public final EntityUpsertionAdapter<CacheUser> upsertAdapter;

   /**
    * A DateConverter instance owned by this DAO. The cursor-mapping code below calls
    * DateConverter.toDate through the class, not through this field.
    */
   public final DateConverter dateConverter = new DateConverter();

   /**
    * Holds the converter's shared INSTANCE. The read paths below call that same singleton directly
    * when parsing skinProblems.
    */
   public final SkinCategoryListConverter skinCategoryListConverter = SkinCategoryListConverter.INSTANCE;

   /**
    * Holds the shared StringListTypeConverter INSTANCE. This is the same object the read paths use
    * to parse experimentGroups.
    */
   public final StringListTypeConverter stringListConverter = StringListTypeConverter.INSTANCE;

   /**
    * An UpdateCountsStatement built once in the constructor over the same database. Keep the field
    * type in mind, because the field name does not describe it.
    */
   public final UpdateCountsStatement insertionAdapter;

   /**
    * Holds the DeleteAllUsersStatement created in the constructor and bound to the same database
    * as everything else here.
    */
   public final DeleteAllUsersStatement updateAdapter;

   /**
    * Holds the DeleteOtherUsersStatement created in the constructor. Like the other statement
    * fields, it is public and final, so code given this DAO can reach it.
    */
   public final DeleteOtherUsersStatement deleteAdapter;

   /**
    * All collaborators are built eagerly here, so constructing the DAO does no database I/O; the
    * statements and adapters only wrap the database handle.
    */
   public UserCacheDaoImpl(RoomDatabase database) {
      this.database = database;
      this.insertionAdapter = new UpdateCountsStatement(database);
      this.updateAdapter = new DeleteAllUsersStatement(database);
      this.deleteAdapter = new DeleteOtherUsersStatement(database);
      // Built last, after the field initializers above have already run. The two adapters receive
      // this, so by then the converter fields are set. The update adapter only runs for rows whose
      // insert hit a uniqueness conflict.
      this.upsertAdapter = new EntityUpsertionAdapter<CacheUser>(new CacheUserInsertAdapter(this, database), new CacheUserUpdater(this, database));
   }

   /**
    * Suspend entry point: the Object return follows Kotlin's continuation convention, yielding
    * either Unit or the coroutine suspension marker. The caller must be in a coroutine, because
    * completion resumes it once the transactional callable finishes.
    */
   @Override
   public final Object fetchPage(String sno, int cartsCount, int likesCount, int favoritesCount,
         Continuation<? super Unit> completion) {
      // The callable gets the three counts before sno, unlike this method's parameter order. Keep
      // that order in mind when adding or reordering arguments. The true flag makes Room wrap the
      // callable in a transaction on its transaction dispatcher.
      return CoroutinesRoom.execute(database, true, new UpdateCountsCallable(UserCacheDaoImpl.this, cartsCount, likesCount, favoritesCount, sno), completion);
   }

   /**
    * Runs in a transaction, so if DeleteAllUsersCallable throws, the transaction ends without
    * being marked successful and its changes roll back. The exception then reaches the awaiting
    * coroutine.
    */
   @Override
   public final Object saveSession(Continuation<? super Unit> completion) {
      // Deletes every cached user.
      return CoroutinesRoom.execute(database, true, new DeleteAllUsersCallable(UserCacheDaoImpl.this), completion);
   }

   /**
    * The sno value reaches SetStringCallable unchanged, with no null or empty check here. The true
    * flag runs it as one transaction, so callers see either the whole delete or none of it.
    */
   @Override
   public final Object saveSno(String sno, Continuation<? super Unit> completion) {
      // Deletes the cached users whose sno is not the given one.
      return CoroutinesRoom.execute(database, true, new SetStringCallable(UserCacheDaoImpl.this, sno), completion);
   }

   /**
    * Single-entity write path. Both this method and insert end here, so any change to how one user
    * is stored should be made in InsertUserCallable.
    */
   @Override
   public final Object upsert(CacheUser user, Continuation<? super Unit> completion) {
      // The user object goes to the callable without being checked or copied here. The call
      // suspends until the transactional work completes or throws.
      return CoroutinesRoom.execute(database, true, new InsertUserCallable(UserCacheDaoImpl.this, user), completion);
   }

   /**
    * Pure delegation: insert and upsert share one implementation, so calling either with the same
    * user has the same effect.
    */
   @Override
   public final Object insert(CacheUser user, Continuation<? super Unit> completion) {
      return upsert(user, completion);
   }

   /**
    * Batch write path. The whole list goes to the upsertion adapter inside one transaction, so
    * rows are either all applied or none are. An empty list commits a transaction with no changes.
    */
   @Override
   public final Object insertAll(List<? extends CacheUser> users, Continuation<? super Unit> completion) {
      // The lambda runs on Room's transaction dispatcher because of the true flag. The explicit
      // begin, mark-success and end below nest inside that outer transaction.
      return CoroutinesRoom.execute(database, true, () -> {
         // Each beginTransaction must be matched by the endTransaction in finally. Missing it
         // would leave the connection inside an open transaction.
         database.beginTransaction();
         try {
            // Each element goes through insert-then-update-on-conflict. A failure on any element
            // skips the success mark below, so earlier elements in the list are rolled back too.
            upsertAdapter.upsert(users);
            // Reached only when every upsert succeeded. Without this call, endTransaction would
            // roll back even a fully successful batch.
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
         } finally {
            // Runs on success and on failure alike. It commits if the transaction was marked
            // successful and rolls back otherwise, then the outer execute transaction finishes.
            database.endTransaction();
         }
      }, completion);
   }

   /**
    * Blocking lookup that returns one CacheUser row or null when the table is empty. The query has
    * no ORDER BY, so when several rows exist, SQLite decides which one comes first. Call it off
    * the main thread unless the database allows main-thread queries.
    */
   @Override
   public final CacheUser findCurrentUser() {
      // Selects every column. That is why all the column indices below are looked up by name
      // rather than assumed by position.
      final String _sql = "SELECT * FROM CacheUser LIMIT 1";
      // Takes a query object from Room's shared pool, sized for zero bind arguments. It must go
      // back to the pool through release in the finally block.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      // Throws if the current thread is inside a suspending transaction opened by a coroutine.
      // Blocking reads there could use a different connection from that transaction.
      database.assertNotSuspendingTransaction();
      // Passing false skips copying the result into memory, so the cursor stays live and must be
      // closed below. The null argument means no cancellation signal.
      final Cursor _cursor = DBUtil.query(database, _statement, false, null);
      try {
        // Each index is resolved once, before the row is read. A renamed or dropped column throws
        // IllegalArgumentException here instead of silently reading the wrong slot.
        final int _cursorIndexOfSno = CursorUtil.getColumnIndexOrThrow(_cursor, "sno");
        final int _cursorIndexOfIsAnonymous = CursorUtil.getColumnIndexOrThrow(_cursor, "isAnonymous");
        final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
        final int _cursorIndexOfEmoney = CursorUtil.getColumnIndexOrThrow(_cursor, "emoney");
        final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDate");
        final int _cursorIndexOfProfileImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profileImageUrl");
        final int _cursorIndexOfCouponsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "couponsCount");
        final int _cursorIndexOfCartsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "cartsCount");
        final int _cursorIndexOfLikesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likesCount");
        final int _cursorIndexOfFavoritesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "favoritesCount");
        final int _cursorIndexOfOrdersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ordersCount");
        final int _cursorIndexOfQnasCount = CursorUtil.getColumnIndexOrThrow(_cursor, "qnasCount");
        final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
        final int _cursorIndexOfReviewsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewsCount");
        final int _cursorIndexOfSmsAgreedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "smsAgreedAt");
        final int _cursorIndexOfPushAgreedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "pushAgreedAt");
        final int _cursorIndexOfNightPushAgreedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "nightPushAgreedAt");
        final int _cursorIndexOfLikeFoldersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeFoldersCount");
        final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
        final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
        final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
        final int _cursorIndexOfBottom = CursorUtil.getColumnIndexOrThrow(_cursor, "bottom");
        final int _cursorIndexOfShoes = CursorUtil.getColumnIndexOrThrow(_cursor, "shoes");
        final int _cursorIndexOfBodyType = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyType");
        final int _cursorIndexOfSkinProblems = CursorUtil.getColumnIndexOrThrow(_cursor, "skinProblems");
        final int _cursorIndexOfLastNotifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastNotifiedAt");
        final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
        final int _cursorIndexOfAgeRange = CursorUtil.getColumnIndexOrThrow(_cursor, "ageRange");
        final int _cursorIndexOfOrdersCountInLast3month = CursorUtil.getColumnIndexOrThrow(_cursor, "ordersCountInLast3month");
        final int _cursorIndexOfOrdersAmountInLast3month = CursorUtil.getColumnIndexOrThrow(_cursor, "ordersAmountInLast3month");
        final int _cursorIndexOfLastOrderedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOrderedDate");
        final int _cursorIndexOfLastConnectedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastConnectedDate");
        final int _cursorIndexOfFirstOrderedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "firstOrderedDate");
        final int _cursorIndexOfRegisteredDate = CursorUtil.getColumnIndexOrThrow(_cursor, "registeredDate");
        final int _cursorIndexOfExperimentGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "experimentGroups");
        final int _cursorIndexOfAvailableReviewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "availableReviewCount");
        final int _cursorIndexOfAvailablePoint = CursorUtil.getColumnIndexOrThrow(_cursor, "availablePoint");
        final int _cursorIndexOfCustomPersonalInfoCollectionAgreed = CursorUtil.getColumnIndexOrThrow(_cursor, "customPersonalInfoCollectionAgreed");
        final int _cursorIndexOfIsDefaultAddressRural = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefaultAddressRural");
        final int _cursorIndexOfNeedOnboard = CursorUtil.getColumnIndexOrThrow(_cursor, "needOnboard");
        final int _cursorIndexOfMemberGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "memberGroup_name");
        final int _cursorIndexOfMemberGroupLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "memberGroup_level");
        final int _cursorIndexOfMemberGroupLevelColor = CursorUtil.getColumnIndexOrThrow(_cursor, "memberGroup_levelColor");
        final int _cursorIndexOfMemberGroupLevelImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "memberGroup_levelImageUrl");
        final int _cursorIndexOfSkinToneSno = CursorUtil.getColumnIndexOrThrow(_cursor, "skinTone_sno");
        final int _cursorIndexOfSkinToneName = CursorUtil.getColumnIndexOrThrow(_cursor, "skinTone_name");
        final int _cursorIndexOfSkinTypeSno = CursorUtil.getColumnIndexOrThrow(_cursor, "skinType_sno");
        final int _cursorIndexOfSkinTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "skinType_name");
        final int _cursorIndexOfIsLinkCampaignAffiliator = CursorUtil.getColumnIndexOrThrow(_cursor, "memberGroup_isLinkCampaignAffiliator");
        final int _cursorIndexOfLinkCampaignOnboardingDeeplink = CursorUtil.getColumnIndexOrThrow(_cursor, "memberGroup_linkCampaignOnboardingDeeplink");
        // Assigned exactly once on either branch below, so the compiler enforces that every path
        // sets it.
        final CacheUser _result;
        // False when the query matched nothing. In that case no column is read and the method
        // returns null instead of throwing.
        if(_cursor.moveToFirst()) {
          final String _tmpSno;
          // Read without a null check. A NULL sno would give null here because Android's getString
          // returns null for NULL.
          _tmpSno = _cursor.getString(_cursorIndexOfSno);
          final boolean _tmpIsAnonymous;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsAnonymous);
          // SQLite stores booleans as integers: 0 gives false, and any other value, such as 1 or
          // 2, gives true.
          _tmpIsAnonymous = _tmp != 0;
          final String _tmpEmail;
          // Nullable text columns are checked before reading, so NULL stays null in the entity.
          if (_cursor.isNull(_cursorIndexOfEmail)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final int _tmpLevel;
          // Non-null int columns like level are read straight with getInt. A NULL stored there
          // would come back as 0, because Android's cursor returns 0 for NULL.
          _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
          final long _tmpEmoney;
          // Read with getLong, so values outside the int range survive here, unlike the columns
          // read with getInt.
          _tmpEmoney = _cursor.getLong(_cursorIndexOfEmoney);
          final Date _tmpBirthDate;
          final Long _tmp_1;
          // Date columns are read as nullable Long first, so a NULL column reaches
          // DateConverter.toDate as null rather than as 0.
          if (_cursor.isNull(_cursorIndexOfBirthDate)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfBirthDate);
          }
          // The long-to-Date step happens in DateConverter.toDate. Change that converter rather
          // than this code to change how stored times are interpreted.
          _tmpBirthDate = DateConverter.toDate(_tmp_1);
          final String _tmpProfileImageUrl;
          if (_cursor.isNull(_cursorIndexOfProfileImageUrl)) {
            _tmpProfileImageUrl = null;
          } else {
            _tmpProfileImageUrl = _cursor.getString(_cursorIndexOfProfileImageUrl);
          }
          final int _tmpCouponsCount;
          _tmpCouponsCount = _cursor.getInt(_cursorIndexOfCouponsCount);
          final int _tmpCartsCount;
          _tmpCartsCount = _cursor.getInt(_cursorIndexOfCartsCount);
          final int _tmpLikesCount;
          _tmpLikesCount = _cursor.getInt(_cursorIndexOfLikesCount);
          final int _tmpFavoritesCount;
          _tmpFavoritesCount = _cursor.getInt(_cursorIndexOfFavoritesCount);
          final int _tmpOrdersCount;
          _tmpOrdersCount = _cursor.getInt(_cursorIndexOfOrdersCount);
          final int _tmpQnasCount;
          _tmpQnasCount = _cursor.getInt(_cursorIndexOfQnasCount);
          final String _tmpMobile;
          if (_cursor.isNull(_cursorIndexOfMobile)) {
            _tmpMobile = null;
          } else {
            _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
          }
          final int _tmpReviewsCount;
          _tmpReviewsCount = _cursor.getInt(_cursorIndexOfReviewsCount);
          final Date _tmpSmsAgreedAt;
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfSmsAgreedAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfSmsAgreedAt);
          }
          _tmpSmsAgreedAt = DateConverter.toDate(_tmp_2);
          final Date _tmpPushAgreedAt;
          final Long _tmp_3;
          if (_cursor.isNull(_cursorIndexOfPushAgreedAt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getLong(_cursorIndexOfPushAgreedAt);
          }
          _tmpPushAgreedAt = DateConverter.toDate(_tmp_3);
          final Date _tmpNightPushAgreedAt;
          final Long _tmp_4;
          if (_cursor.isNull(_cursorIndexOfNightPushAgreedAt)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getLong(_cursorIndexOfNightPushAgreedAt);
          }
          _tmpNightPushAgreedAt = DateConverter.toDate(_tmp_4);
          final int _tmpLikeFoldersCount;
          _tmpLikeFoldersCount = _cursor.getInt(_cursorIndexOfLikeFoldersCount);
          // Body measurements use boxed Integer so an unset value stays null instead of collapsing
          // to 0.
          final Integer _tmpHeight;
          if (_cursor.isNull(_cursorIndexOfHeight)) {
            _tmpHeight = null;
          } else {
            _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
          }
          final Integer _tmpWeight;
          if (_cursor.isNull(_cursorIndexOfWeight)) {
            _tmpWeight = null;
          } else {
            _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
          }
          final Integer _tmpTop;
          if (_cursor.isNull(_cursorIndexOfTop)) {
            _tmpTop = null;
          } else {
            _tmpTop = _cursor.getInt(_cursorIndexOfTop);
          }
          final Integer _tmpBottom;
          if (_cursor.isNull(_cursorIndexOfBottom)) {
            _tmpBottom = null;
          } else {
            _tmpBottom = _cursor.getInt(_cursorIndexOfBottom);
          }
          final Integer _tmpShoes;
          if (_cursor.isNull(_cursorIndexOfShoes)) {
            _tmpShoes = null;
          } else {
            _tmpShoes = _cursor.getInt(_cursorIndexOfShoes);
          }
          final Integer _tmpBodyType;
          if (_cursor.isNull(_cursorIndexOfBodyType)) {
            _tmpBodyType = null;
          } else {
            _tmpBodyType = _cursor.getInt(_cursorIndexOfBodyType);
          }
          // Kept as a raw List because the converter's element type is not fixed here. The
          // constructor below receives it as is.
          final List _tmpSkinProblems;
          final String _tmp_5;
          if (_cursor.isNull(_cursorIndexOfSkinProblems)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfSkinProblems);
          }
          // A NULL column skips parsing and leaves skinProblems null. Only non-null text reaches
          // parseSkinCategories.
          if (_tmp_5 == null) {
            _tmpSkinProblems = null;
          } else {
            _tmpSkinProblems = SkinCategoryListConverter.INSTANCE.parseSkinCategories(_tmp_5);
          }
          final Date _tmpLastNotifiedAt;
          final Long _tmp_6;
          if (_cursor.isNull(_cursorIndexOfLastNotifiedAt)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getLong(_cursorIndexOfLastNotifiedAt);
          }
          _tmpLastNotifiedAt = DateConverter.toDate(_tmp_6);
          final Integer _tmpAge;
          if (_cursor.isNull(_cursorIndexOfAge)) {
            _tmpAge = null;
          } else {
            _tmpAge = _cursor.getInt(_cursorIndexOfAge);
          }
          final String _tmpAgeRange;
          if (_cursor.isNull(_cursorIndexOfAgeRange)) {
            _tmpAgeRange = null;
          } else {
            _tmpAgeRange = _cursor.getString(_cursorIndexOfAgeRange);
          }
          final int _tmpOrdersCountInLast3month;
          _tmpOrdersCountInLast3month = _cursor.getInt(_cursorIndexOfOrdersCountInLast3month);
          final int _tmpOrdersAmountInLast3month;
          // Read as int like the other counts, so the column is expected to fit in 32 bits.
          _tmpOrdersAmountInLast3month = _cursor.getInt(_cursorIndexOfOrdersAmountInLast3month);
          final Date _tmpLastOrderedDate;
          final Long _tmp_7;
          if (_cursor.isNull(_cursorIndexOfLastOrderedDate)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getLong(_cursorIndexOfLastOrderedDate);
          }
          _tmpLastOrderedDate = DateConverter.toDate(_tmp_7);
          final Date _tmpLastConnectedDate;
          final Long _tmp_8;
          if (_cursor.isNull(_cursorIndexOfLastConnectedDate)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getLong(_cursorIndexOfLastConnectedDate);
          }
          _tmpLastConnectedDate = DateConverter.toDate(_tmp_8);
          final Date _tmpFirstOrderedDate;
          final Long _tmp_9;
          if (_cursor.isNull(_cursorIndexOfFirstOrderedDate)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _cursor.getLong(_cursorIndexOfFirstOrderedDate);
          }
          _tmpFirstOrderedDate = DateConverter.toDate(_tmp_9);
          final Date _tmpRegisteredDate;
          final Long _tmp_10;
          if (_cursor.isNull(_cursorIndexOfRegisteredDate)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _cursor.getLong(_cursorIndexOfRegisteredDate);
          }
          _tmpRegisteredDate = DateConverter.toDate(_tmp_10);
          // Parsed by the shared string-list converter only when the column holds text.
          final List<String> _tmpExperimentGroups;
          final String _tmp_11;
          if (_cursor.isNull(_cursorIndexOfExperimentGroups)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _cursor.getString(_cursorIndexOfExperimentGroups);
          }
          if (_tmp_11 == null) {
            _tmpExperimentGroups = null;
          } else {
            _tmpExperimentGroups = StringListTypeConverter.INSTANCE.toList(_tmp_11);
          }
          // experimentGroups must not be null. A NULL column, or a converter that returns null,
          // aborts the whole lookup with IllegalStateException instead of returning a partial
          // user.
          if (_tmpExperimentGroups == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
          }
          final int _tmpAvailableReviewCount;
          _tmpAvailableReviewCount = _cursor.getInt(_cursorIndexOfAvailableReviewCount);
          final int _tmpAvailablePoint;
          _tmpAvailablePoint = _cursor.getInt(_cursorIndexOfAvailablePoint);
          final boolean _tmpCustomPersonalInfoCollectionAgreed;
          final int _tmp_12;
          _tmp_12 = _cursor.getInt(_cursorIndexOfCustomPersonalInfoCollectionAgreed);
          _tmpCustomPersonalInfoCollectionAgreed = _tmp_12 != 0;
          final boolean _tmpIsDefaultAddressRural;
          final int _tmp_13;
          _tmp_13 = _cursor.getInt(_cursorIndexOfIsDefaultAddressRural);
          _tmpIsDefaultAddressRural = _tmp_13 != 0;
          // Unlike the other flags, needOnboard keeps three states, so it is read as a boxed
          // Integer.
          final Boolean _tmpNeedOnboard;
          final Integer _tmp_14;
          if (_cursor.isNull(_cursorIndexOfNeedOnboard)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = _cursor.getInt(_cursorIndexOfNeedOnboard);
          }
          // NULL gives null, 0 gives false, and any other integer gives true. For example, a
          // stored 1 becomes Boolean.TRUE.
          _tmpNeedOnboard = _tmp_14 == null ? null : _tmp_14 != 0;
          // An embedded object is built only when at least one of its columns is not null.
          final CacheMemberGroup _tmpMemberGroup;
          // The group is null only when all four memberGroup columns are NULL. For example, a row
          // with just memberGroup_levelColor set still builds a CacheMemberGroup.
          if (!(_cursor.isNull(_cursorIndexOfMemberGroupName) && _cursor.isNull(_cursorIndexOfMemberGroupLevel) && _cursor.isNull(_cursorIndexOfMemberGroupLevelColor) && _cursor.isNull(_cursorIndexOfMemberGroupLevelImageUrl))) {
            final String _tmpName_1;
            // Read without a null check because at least one group column is set. If only the
            // color is present, the name comes back null from getString.
            _tmpName_1 = _cursor.getString(_cursorIndexOfMemberGroupName);
            final int _tmpLevel_1;
            // Also unchecked, so a NULL memberGroup_level inside a present group becomes 0.
            _tmpLevel_1 = _cursor.getInt(_cursorIndexOfMemberGroupLevel);
            final String _tmpLevelColor;
            if (_cursor.isNull(_cursorIndexOfMemberGroupLevelColor)) {
              _tmpLevelColor = null;
            } else {
              _tmpLevelColor = _cursor.getString(_cursorIndexOfMemberGroupLevelColor);
            }
            final String _tmpLevelImageUrl;
            if (_cursor.isNull(_cursorIndexOfMemberGroupLevelImageUrl)) {
              _tmpLevelImageUrl = null;
            } else {
              _tmpLevelImageUrl = _cursor.getString(_cursorIndexOfMemberGroupLevelImageUrl);
            }
            _tmpMemberGroup = new CacheMemberGroup(_tmpName_1,_tmpLevel_1,_tmpLevelColor,_tmpLevelImageUrl);
          } else {
            _tmpMemberGroup = null;
          }
          final CacheSkinCategory _tmpSkinTone;
          // The skin tone group is null only when both of its columns are NULL. If only
          // skinTone_name is set, the group is built with sno 0, because getLong returns 0 for
          // NULL.
          if (!(_cursor.isNull(_cursorIndexOfSkinToneSno) && _cursor.isNull(_cursorIndexOfSkinToneName))) {
            final long _tmpSno_1;
            // The category id is read as long, matching the entity's 64-bit constructor argument.
            _tmpSno_1 = _cursor.getLong(_cursorIndexOfSkinToneSno);
            final String _tmpName_2;
            _tmpName_2 = _cursor.getString(_cursorIndexOfSkinToneName);
            _tmpSkinTone = new CacheSkinCategory(_tmpSno_1,_tmpName_2);
          } else {
            _tmpSkinTone = null;
          }
          final CacheSkinCategory _tmpSkinType;
          // Same rule as the skin tone group: skinType is null only when both of its columns are
          // NULL.
          if (!(_cursor.isNull(_cursorIndexOfSkinTypeSno) && _cursor.isNull(_cursorIndexOfSkinTypeName))) {
            final long _tmpSno_2;
            _tmpSno_2 = _cursor.getLong(_cursorIndexOfSkinTypeSno);
            final String _tmpName_3;
            _tmpName_3 = _cursor.getString(_cursorIndexOfSkinTypeName);
            _tmpSkinType = new CacheSkinCategory(_tmpSno_2,_tmpName_3);
          } else {
            _tmpSkinType = null;
          }
          final CacheAffiliateInformation _tmpLinkCampaignAffiliate;
          // Reads two memberGroup_-prefixed columns but builds a separate
          // CacheAffiliateInformation. Its presence is decided apart from the member group, so one
          // can be null while the other exists.
          if (!(_cursor.isNull(_cursorIndexOfIsLinkCampaignAffiliator) && _cursor.isNull(_cursorIndexOfLinkCampaignOnboardingDeeplink))) {
            final boolean _tmpIsLinkCampaignAffiliator;
            final int _tmp_15;
            // A NULL flag inside a present affiliate group reads as 0, which gives false.
            _tmp_15 = _cursor.getInt(_cursorIndexOfIsLinkCampaignAffiliator);
            _tmpIsLinkCampaignAffiliator = _tmp_15 != 0;
            final String _tmpLinkCampaignOnboardingDeeplink;
            if (_cursor.isNull(_cursorIndexOfLinkCampaignOnboardingDeeplink)) {
              _tmpLinkCampaignOnboardingDeeplink = null;
            } else {
              _tmpLinkCampaignOnboardingDeeplink = _cursor.getString(_cursorIndexOfLinkCampaignOnboardingDeeplink);
            }
            _tmpLinkCampaignAffiliate = new CacheAffiliateInformation(_tmpIsLinkCampaignAffiliator,_tmpLinkCampaignOnboardingDeeplink);
          } else {
            _tmpLinkCampaignAffiliate = null;
          }
          // The constructor takes its arguments by position, in an order different from the read
          // order above. For example, memberGroup is the 17th argument though it is read near the
          // end. Any new column must be placed exactly where CacheUser's constructor expects it.
          _result = new CacheUser(_tmpSno,_tmpIsAnonymous,_tmpEmail,_tmpName,_tmpLevel,_tmpEmoney,_tmpBirthDate,_tmpProfileImageUrl,_tmpCouponsCount,_tmpCartsCount,_tmpLikesCount,_tmpFavoritesCount,_tmpOrdersCount,_tmpQnasCount,_tmpMobile,_tmpReviewsCount,_tmpMemberGroup,_tmpSmsAgreedAt,_tmpPushAgreedAt,_tmpNightPushAgreedAt,_tmpLikeFoldersCount,_tmpHeight,_tmpWeight,_tmpTop,_tmpBottom,_tmpShoes,_tmpBodyType,_tmpSkinTone,_tmpSkinType,_tmpSkinProblems,_tmpLastNotifiedAt,_tmpAge,_tmpAgeRange,_tmpOrdersCountInLast3month,_tmpOrdersAmountInLast3month,_tmpLastOrderedDate,_tmpLastConnectedDate,_tmpFirstOrderedDate,_tmpRegisteredDate,_tmpExperimentGroups,_tmpAvailableReviewCount,_tmpAvailablePoint,_tmpCustomPersonalInfoCollectionAgreed,_tmpIsDefaultAddressRural,_tmpNeedOnboard,_tmpLinkCampaignAffiliate);
        } else {
          // An empty table gives null, so callers must handle a missing current user.
          _result = null;
        }
        return _result;
      } finally {
        // Closed before the statement is released, whether the mapping returned or threw. This
        // frees the cursor's window.
        _cursor.close();
        // Returns the query object to Room's pool. After this it must not be used again, because
        // another query may take it.
        _statement.release();
      }
   }

   /**
    * Blocking lookup of the row whose sno equals the argument. It returns null when no row
    * matches. The column mapping below repeats findCurrentUser step for step, so any change to one
    * must be made in the other.
    */
   @Override
   public final CacheUser findUserBySno(String sno) {
      // The LIMIT 1 stops the scan after the first match. The sno value is bound as a parameter
      // rather than joined into the SQL text.
      final String _sql = "SELECT * FROM CacheUser WHERE sno=? LIMIT 1";
      // Acquired from the pool with room for one bind argument, which matches the single
      // placeholder.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      // Bind indices start at 1, the first placeholder in the query.
      _statement.bindString(_argIndex, sno);
      // Same guard as in findCurrentUser: this blocking read is refused inside a coroutine's
      // suspending transaction.
      database.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(database, _statement, false, null);
      try {
        // Indices are resolved by name again, because the select list is * and its column order is
        // not relied on.
        final int _cursorIndexOfSno = CursorUtil.getColumnIndexOrThrow(_cursor, "sno");
        final int _cursorIndexOfIsAnonymous = CursorUtil.getColumnIndexOrThrow(_cursor, "isAnonymous");
        final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
        final int _cursorIndexOfEmoney = CursorUtil.getColumnIndexOrThrow(_cursor, "emoney");
        final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDate");
        final int _cursorIndexOfProfileImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profileImageUrl");
        final int _cursorIndexOfCouponsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "couponsCount");
        final int _cursorIndexOfCartsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "cartsCount");
        final int _cursorIndexOfLikesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likesCount");
        final int _cursorIndexOfFavoritesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "favoritesCount");
        final int _cursorIndexOfOrdersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ordersCount");
        final int _cursorIndexOfQnasCount = CursorUtil.getColumnIndexOrThrow(_cursor, "qnasCount");
        final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
        final int _cursorIndexOfReviewsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewsCount");
        final int _cursorIndexOfSmsAgreedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "smsAgreedAt");
        final int _cursorIndexOfPushAgreedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "pushAgreedAt");
        final int _cursorIndexOfNightPushAgreedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "nightPushAgreedAt");
        final int _cursorIndexOfLikeFoldersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeFoldersCount");
        final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
        final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
        final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
        final int _cursorIndexOfBottom = CursorUtil.getColumnIndexOrThrow(_cursor, "bottom");
        final int _cursorIndexOfShoes = CursorUtil.getColumnIndexOrThrow(_cursor, "shoes");
        final int _cursorIndexOfBodyType = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyType");
        final int _cursorIndexOfSkinProblems = CursorUtil.getColumnIndexOrThrow(_cursor, "skinProblems");
        final int _cursorIndexOfLastNotifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastNotifiedAt");
        final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
        final int _cursorIndexOfAgeRange = CursorUtil.getColumnIndexOrThrow(_cursor, "ageRange");
        final int _cursorIndexOfOrdersCountInLast3month = CursorUtil.getColumnIndexOrThrow(_cursor, "ordersCountInLast3month");
        final int _cursorIndexOfOrdersAmountInLast3month = CursorUtil.getColumnIndexOrThrow(_cursor, "ordersAmountInLast3month");
        final int _cursorIndexOfLastOrderedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOrderedDate");
        final int _cursorIndexOfLastConnectedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastConnectedDate");
        final int _cursorIndexOfFirstOrderedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "firstOrderedDate");
        final int _cursorIndexOfRegisteredDate = CursorUtil.getColumnIndexOrThrow(_cursor, "registeredDate");
        final int _cursorIndexOfExperimentGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "experimentGroups");
        final int _cursorIndexOfAvailableReviewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "availableReviewCount");
        final int _cursorIndexOfAvailablePoint = CursorUtil.getColumnIndexOrThrow(_cursor, "availablePoint");
        final int _cursorIndexOfCustomPersonalInfoCollectionAgreed = CursorUtil.getColumnIndexOrThrow(_cursor, "customPersonalInfoCollectionAgreed");
        final int _cursorIndexOfIsDefaultAddressRural = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefaultAddressRural");
        final int _cursorIndexOfNeedOnboard = CursorUtil.getColumnIndexOrThrow(_cursor, "needOnboard");
        final int _cursorIndexOfMemberGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "memberGroup_name");
        final int _cursorIndexOfMemberGroupLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "memberGroup_level");
        final int _cursorIndexOfMemberGroupLevelColor = CursorUtil.getColumnIndexOrThrow(_cursor, "memberGroup_levelColor");
        final int _cursorIndexOfMemberGroupLevelImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "memberGroup_levelImageUrl");
        final int _cursorIndexOfSkinToneSno = CursorUtil.getColumnIndexOrThrow(_cursor, "skinTone_sno");
        final int _cursorIndexOfSkinToneName = CursorUtil.getColumnIndexOrThrow(_cursor, "skinTone_name");
        final int _cursorIndexOfSkinTypeSno = CursorUtil.getColumnIndexOrThrow(_cursor, "skinType_sno");
        final int _cursorIndexOfSkinTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "skinType_name");
        final int _cursorIndexOfIsLinkCampaignAffiliator = CursorUtil.getColumnIndexOrThrow(_cursor, "memberGroup_isLinkCampaignAffiliator");
        final int _cursorIndexOfLinkCampaignOnboardingDeeplink = CursorUtil.getColumnIndexOrThrow(_cursor, "memberGroup_linkCampaignOnboardingDeeplink");
        final CacheUser _result;
        // No matching sno leaves the cursor empty, and the method returns null without reading any
        // column.
        if(_cursor.moveToFirst()) {
          final String _tmpSno;
          _tmpSno = _cursor.getString(_cursorIndexOfSno);
          final boolean _tmpIsAnonymous;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsAnonymous);
          _tmpIsAnonymous = _tmp != 0;
          final String _tmpEmail;
          if (_cursor.isNull(_cursorIndexOfEmail)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final int _tmpLevel;
          _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
          final long _tmpEmoney;
          _tmpEmoney = _cursor.getLong(_cursorIndexOfEmoney);
          final Date _tmpBirthDate;
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfBirthDate)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfBirthDate);
          }
          _tmpBirthDate = DateConverter.toDate(_tmp_1);
          final String _tmpProfileImageUrl;
          if (_cursor.isNull(_cursorIndexOfProfileImageUrl)) {
            _tmpProfileImageUrl = null;
          } else {
            _tmpProfileImageUrl = _cursor.getString(_cursorIndexOfProfileImageUrl);
          }
          final int _tmpCouponsCount;
          _tmpCouponsCount = _cursor.getInt(_cursorIndexOfCouponsCount);
          final int _tmpCartsCount;
          _tmpCartsCount = _cursor.getInt(_cursorIndexOfCartsCount);
          final int _tmpLikesCount;
          _tmpLikesCount = _cursor.getInt(_cursorIndexOfLikesCount);
          final int _tmpFavoritesCount;
          _tmpFavoritesCount = _cursor.getInt(_cursorIndexOfFavoritesCount);
          final int _tmpOrdersCount;
          _tmpOrdersCount = _cursor.getInt(_cursorIndexOfOrdersCount);
          final int _tmpQnasCount;
          _tmpQnasCount = _cursor.getInt(_cursorIndexOfQnasCount);
          final String _tmpMobile;
          if (_cursor.isNull(_cursorIndexOfMobile)) {
            _tmpMobile = null;
          } else {
            _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
          }
          final int _tmpReviewsCount;
          _tmpReviewsCount = _cursor.getInt(_cursorIndexOfReviewsCount);
          final Date _tmpSmsAgreedAt;
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfSmsAgreedAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfSmsAgreedAt);
          }
          _tmpSmsAgreedAt = DateConverter.toDate(_tmp_2);
          final Date _tmpPushAgreedAt;
          final Long _tmp_3;
          if (_cursor.isNull(_cursorIndexOfPushAgreedAt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getLong(_cursorIndexOfPushAgreedAt);
          }
          _tmpPushAgreedAt = DateConverter.toDate(_tmp_3);
          final Date _tmpNightPushAgreedAt;
          final Long _tmp_4;
          if (_cursor.isNull(_cursorIndexOfNightPushAgreedAt)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getLong(_cursorIndexOfNightPushAgreedAt);
          }
          _tmpNightPushAgreedAt = DateConverter.toDate(_tmp_4);
          final int _tmpLikeFoldersCount;
          _tmpLikeFoldersCount = _cursor.getInt(_cursorIndexOfLikeFoldersCount);
          final Integer _tmpHeight;
          if (_cursor.isNull(_cursorIndexOfHeight)) {
            _tmpHeight = null;
          } else {
            _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
          }
          final Integer _tmpWeight;
          if (_cursor.isNull(_cursorIndexOfWeight)) {
            _tmpWeight = null;
          } else {
            _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
          }
          final Integer _tmpTop;
          if (_cursor.isNull(_cursorIndexOfTop)) {
            _tmpTop = null;
          } else {
            _tmpTop = _cursor.getInt(_cursorIndexOfTop);
          }
          final Integer _tmpBottom;
          if (_cursor.isNull(_cursorIndexOfBottom)) {
            _tmpBottom = null;
          } else {
            _tmpBottom = _cursor.getInt(_cursorIndexOfBottom);
          }
          final Integer _tmpShoes;
          if (_cursor.isNull(_cursorIndexOfShoes)) {
            _tmpShoes = null;
          } else {
            _tmpShoes = _cursor.getInt(_cursorIndexOfShoes);
          }
          final Integer _tmpBodyType;
          if (_cursor.isNull(_cursorIndexOfBodyType)) {
            _tmpBodyType = null;
          } else {
            _tmpBodyType = _cursor.getInt(_cursorIndexOfBodyType);
          }
          final List _tmpSkinProblems;
          final String _tmp_5;
          if (_cursor.isNull(_cursorIndexOfSkinProblems)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfSkinProblems);
          }
          if (_tmp_5 == null) {
            _tmpSkinProblems = null;
          } else {
            _tmpSkinProblems = SkinCategoryListConverter.INSTANCE.parseSkinCategories(_tmp_5);
          }
          final Date _tmpLastNotifiedAt;
          final Long _tmp_6;
          if (_cursor.isNull(_cursorIndexOfLastNotifiedAt)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getLong(_cursorIndexOfLastNotifiedAt);
          }
          _tmpLastNotifiedAt = DateConverter.toDate(_tmp_6);
          final Integer _tmpAge;
          if (_cursor.isNull(_cursorIndexOfAge)) {
            _tmpAge = null;
          } else {
            _tmpAge = _cursor.getInt(_cursorIndexOfAge);
          }
          final String _tmpAgeRange;
          if (_cursor.isNull(_cursorIndexOfAgeRange)) {
            _tmpAgeRange = null;
          } else {
            _tmpAgeRange = _cursor.getString(_cursorIndexOfAgeRange);
          }
          final int _tmpOrdersCountInLast3month;
          _tmpOrdersCountInLast3month = _cursor.getInt(_cursorIndexOfOrdersCountInLast3month);
          final int _tmpOrdersAmountInLast3month;
          _tmpOrdersAmountInLast3month = _cursor.getInt(_cursorIndexOfOrdersAmountInLast3month);
          final Date _tmpLastOrderedDate;
          final Long _tmp_7;
          if (_cursor.isNull(_cursorIndexOfLastOrderedDate)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getLong(_cursorIndexOfLastOrderedDate);
          }
          _tmpLastOrderedDate = DateConverter.toDate(_tmp_7);
          final Date _tmpLastConnectedDate;
          final Long _tmp_8;
          if (_cursor.isNull(_cursorIndexOfLastConnectedDate)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getLong(_cursorIndexOfLastConnectedDate);
          }
          _tmpLastConnectedDate = DateConverter.toDate(_tmp_8);
          final Date _tmpFirstOrderedDate;
          final Long _tmp_9;
          if (_cursor.isNull(_cursorIndexOfFirstOrderedDate)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _cursor.getLong(_cursorIndexOfFirstOrderedDate);
          }
          _tmpFirstOrderedDate = DateConverter.toDate(_tmp_9);
          final Date _tmpRegisteredDate;
          final Long _tmp_10;
          if (_cursor.isNull(_cursorIndexOfRegisteredDate)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _cursor.getLong(_cursorIndexOfRegisteredDate);
          }
          _tmpRegisteredDate = DateConverter.toDate(_tmp_10);
          final List<String> _tmpExperimentGroups;
          final String _tmp_11;
          if (_cursor.isNull(_cursorIndexOfExperimentGroups)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _cursor.getString(_cursorIndexOfExperimentGroups);
          }
          if (_tmp_11 == null) {
            _tmpExperimentGroups = null;
          } else {
            _tmpExperimentGroups = StringListTypeConverter.INSTANCE.toList(_tmp_11);
          }
          // A matched row whose experimentGroups is NULL throws here, so a lookup by sno can fail
          // even when the row exists.
          if (_tmpExperimentGroups == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
          }
          final int _tmpAvailableReviewCount;
          _tmpAvailableReviewCount = _cursor.getInt(_cursorIndexOfAvailableReviewCount);
          final int _tmpAvailablePoint;
          _tmpAvailablePoint = _cursor.getInt(_cursorIndexOfAvailablePoint);
          final boolean _tmpCustomPersonalInfoCollectionAgreed;
          final int _tmp_12;
          _tmp_12 = _cursor.getInt(_cursorIndexOfCustomPersonalInfoCollectionAgreed);
          _tmpCustomPersonalInfoCollectionAgreed = _tmp_12 != 0;
          final boolean _tmpIsDefaultAddressRural;
          final int _tmp_13;
          _tmp_13 = _cursor.getInt(_cursorIndexOfIsDefaultAddressRural);
          _tmpIsDefaultAddressRural = _tmp_13 != 0;
          final Boolean _tmpNeedOnboard;
          final Integer _tmp_14;
          if (_cursor.isNull(_cursorIndexOfNeedOnboard)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = _cursor.getInt(_cursorIndexOfNeedOnboard);
          }
          // needOnboard keeps its three states: NULL, 0 and nonzero give null, false and true.
          _tmpNeedOnboard = _tmp_14 == null ? null : _tmp_14 != 0;
          // An embedded object is built only when at least one of its columns is not null.
          final CacheMemberGroup _tmpMemberGroup;
          // The member group is built when any one of its four columns holds a value, exactly as
          // in findCurrentUser.
          if (!(_cursor.isNull(_cursorIndexOfMemberGroupName) && _cursor.isNull(_cursorIndexOfMemberGroupLevel) && _cursor.isNull(_cursorIndexOfMemberGroupLevelColor) && _cursor.isNull(_cursorIndexOfMemberGroupLevelImageUrl))) {
            final String _tmpName_1;
            _tmpName_1 = _cursor.getString(_cursorIndexOfMemberGroupName);
            final int _tmpLevel_1;
            _tmpLevel_1 = _cursor.getInt(_cursorIndexOfMemberGroupLevel);
            final String _tmpLevelColor;
            if (_cursor.isNull(_cursorIndexOfMemberGroupLevelColor)) {
              _tmpLevelColor = null;
            } else {
              _tmpLevelColor = _cursor.getString(_cursorIndexOfMemberGroupLevelColor);
            }
            final String _tmpLevelImageUrl;
            if (_cursor.isNull(_cursorIndexOfMemberGroupLevelImageUrl)) {
              _tmpLevelImageUrl = null;
            } else {
              _tmpLevelImageUrl = _cursor.getString(_cursorIndexOfMemberGroupLevelImageUrl);
            }
            _tmpMemberGroup = new CacheMemberGroup(_tmpName_1,_tmpLevel_1,_tmpLevelColor,_tmpLevelImageUrl);
          } else {
            _tmpMemberGroup = null;
          }
          final CacheSkinCategory _tmpSkinTone;
          if (!(_cursor.isNull(_cursorIndexOfSkinToneSno) && _cursor.isNull(_cursorIndexOfSkinToneName))) {
            final long _tmpSno_1;
            _tmpSno_1 = _cursor.getLong(_cursorIndexOfSkinToneSno);
            final String _tmpName_2;
            _tmpName_2 = _cursor.getString(_cursorIndexOfSkinToneName);
            _tmpSkinTone = new CacheSkinCategory(_tmpSno_1,_tmpName_2);
          } else {
            _tmpSkinTone = null;
          }
          final CacheSkinCategory _tmpSkinType;
          if (!(_cursor.isNull(_cursorIndexOfSkinTypeSno) && _cursor.isNull(_cursorIndexOfSkinTypeName))) {
            final long _tmpSno_2;
            _tmpSno_2 = _cursor.getLong(_cursorIndexOfSkinTypeSno);
            final String _tmpName_3;
            _tmpName_3 = _cursor.getString(_cursorIndexOfSkinTypeName);
            _tmpSkinType = new CacheSkinCategory(_tmpSno_2,_tmpName_3);
          } else {
            _tmpSkinType = null;
          }
          final CacheAffiliateInformation _tmpLinkCampaignAffiliate;
          if (!(_cursor.isNull(_cursorIndexOfIsLinkCampaignAffiliator) && _cursor.isNull(_cursorIndexOfLinkCampaignOnboardingDeeplink))) {
            final boolean _tmpIsLinkCampaignAffiliator;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfIsLinkCampaignAffiliator);
            _tmpIsLinkCampaignAffiliator = _tmp_15 != 0;
            final String _tmpLinkCampaignOnboardingDeeplink;
            if (_cursor.isNull(_cursorIndexOfLinkCampaignOnboardingDeeplink)) {
              _tmpLinkCampaignOnboardingDeeplink = null;
            } else {
              _tmpLinkCampaignOnboardingDeeplink = _cursor.getString(_cursorIndexOfLinkCampaignOnboardingDeeplink);
            }
            _tmpLinkCampaignAffiliate = new CacheAffiliateInformation(_tmpIsLinkCampaignAffiliator,_tmpLinkCampaignOnboardingDeeplink);
          } else {
            _tmpLinkCampaignAffiliate = null;
          }
          // Same positional argument order as in findCurrentUser. Both constructor calls must
          // change together when CacheUser's fields change.
          _result = new CacheUser(_tmpSno,_tmpIsAnonymous,_tmpEmail,_tmpName,_tmpLevel,_tmpEmoney,_tmpBirthDate,_tmpProfileImageUrl,_tmpCouponsCount,_tmpCartsCount,_tmpLikesCount,_tmpFavoritesCount,_tmpOrdersCount,_tmpQnasCount,_tmpMobile,_tmpReviewsCount,_tmpMemberGroup,_tmpSmsAgreedAt,_tmpPushAgreedAt,_tmpNightPushAgreedAt,_tmpLikeFoldersCount,_tmpHeight,_tmpWeight,_tmpTop,_tmpBottom,_tmpShoes,_tmpBodyType,_tmpSkinTone,_tmpSkinType,_tmpSkinProblems,_tmpLastNotifiedAt,_tmpAge,_tmpAgeRange,_tmpOrdersCountInLast3month,_tmpOrdersAmountInLast3month,_tmpLastOrderedDate,_tmpLastConnectedDate,_tmpFirstOrderedDate,_tmpRegisteredDate,_tmpExperimentGroups,_tmpAvailableReviewCount,_tmpAvailablePoint,_tmpCustomPersonalInfoCollectionAgreed,_tmpIsDefaultAddressRural,_tmpNeedOnboard,_tmpLinkCampaignAffiliate);
        } else {
          // Reached when no row has this sno.
          _result = null;
        }
        return _result;
      } finally {
        // The cursor is closed and the pooled query released on every path, including the
        // IllegalStateException above.
        _cursor.close();
        _statement.release();
      }
   }

   /**
    * Returns a cold Flow. Nothing runs until it is collected; then Room runs QueryUserCallable and
    * runs it again each time its invalidation tracker reports a write to CacheUser. The emitted
    * value comes from that callable, not from this method.
    */
   @Override
   public final Flow<CacheUser> getUserSource() {
      // Acquired once and handed to the callable, so every re-run of the flow reuses this one
      // query object instead of acquiring a new one.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM CacheUser", 0);
      // Only CacheUser is listed, so the flow is tied to changes in that table alone.
      final String[] _tableNames = {"CacheUser"};
      // false means each emission reads outside a transaction. The table list tells Room which
      // writes should trigger a fresh query, for example the deletes and upserts above.
      return CoroutinesRoom.createFlow(database, false, _tableNames, new QueryUserCallable(this, _statement));
   }
}
