/*
 * Maps 23 cache model classes to per-class helper types, so callers can work with any of them by
 * class object or by simple class name. A fixed unmodifiable set names the classes, and most
 * methods test their argument against those same classes through if/else chains. Each chain
 * forwards to a static method or constructor on the matching per-class type, and falls back to
 * throwing h(clazz), or i(className) in f, for anything else. Object-level calls (c, p, q and r)
 * first turn a RealmObjectProxy instance back into its model class via getSuperclass. The only
 * shared state is the static set, built once when the class loads.
 */
package io.realm;

import cache.CacheAdvertisementEvent;
import cache.CacheCartCategory;
import cache.CacheCategory;
import cache.CacheExperiment;
import cache.CacheFolder;
import cache.CacheGoodsCategory;
import cache.CacheGoodsDetail;
import cache.CacheGoodsDetailMarket;
import cache.CacheGoodsLike;
import cache.CacheLogging;
import cache.CacheMainCategory;
import cache.CacheMemberGroup;
import cache.CacheOption;
import cache.CacheReviewPatch;
import cache.CacheUser;
import cart.CacheCartItem;
import cart.CacheCartSection;
import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import market.CacheMarketDetail;
import market.CacheMarketFavorite;
import market.CacheMarketInformation;
import market.CacheMarketType;
import market.CacheModel;
import market.CacheModelSize;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Adding a model class means adding it to MODEL_CLASSES, giving it an entry in g, and giving it a
 * branch in d, f, m, t, c, v, s, p, q and both chains of r. It may also need a clause in o. A call
 * for that class would otherwise reach the final else of any chain that lacks it.
 */
@RealmModule
class CacheModuleMediator extends RealmProxyMediator {

  /**
   * Built once at class load and wrapped unmodifiable, so j can return this one instance on every
   * call. Callers cannot add or remove classes through it; add or remove attempts throw
   * UnsupportedOperationException.
   */
  private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
  static {
    // A requested capacity of 23 is rounded up to a table of 32, whose 0.75 load factor gives a
    // resize threshold of 24. The 23 adds below therefore fit without a rehash.
    Set<Class<? extends RealmModel>> modelClasses = new HashSet<>(23);
    // Every chain below tests the classes in this same sequence. Since equals on a class matches
    // at most one branch, the sequence changes no result.
    modelClasses.add(CacheGoodsDetail.class);
    modelClasses.add(CacheCategory.class);
    modelClasses.add(CacheExperiment.class);
    modelClasses.add(CacheMarketDetail.class);
    modelClasses.add(CacheMarketFavorite.class);
    modelClasses.add(CacheUser.class);
    modelClasses.add(CacheOption.class);
    modelClasses.add(CacheMemberGroup.class);
    modelClasses.add(CacheMarketType.class);
    modelClasses.add(CacheGoodsDetailMarket.class);
    modelClasses.add(CacheCartSection.class);
    modelClasses.add(CacheCartItem.class);
    modelClasses.add(CacheReviewPatch.class);
    modelClasses.add(CacheCartCategory.class);
    modelClasses.add(CacheFolder.class);
    modelClasses.add(CacheAdvertisementEvent.class);
    modelClasses.add(CacheGoodsLike.class);
    modelClasses.add(CacheModelSize.class);
    modelClasses.add(CacheGoodsCategory.class);
    modelClasses.add(CacheModel.class);
    modelClasses.add(CacheLogging.class);
    modelClasses.add(CacheMainCategory.class);
    modelClasses.add(CacheMarketInformation.class);
    MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
  }

  /**
   * Builds a new map on every call instead of keeping one. It pairs each of the 23 classes with
   * the OsObjectSchemaInfo returned by a no-argument static call on its per-class type. The keys
   * are the same classes as MODEL_CLASSES, and the capacity of 23 avoids a resize for the same
   * reason as the set above.
   */
  @Override
  public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> g() {
    Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<>(23);
    // For every class, the per-class type used here is the same one that d, t, p, q and r use for
    // that class. For example, z1_2 serves CacheGoodsDetail in all of them.
    infoMap.put(CacheGoodsDetail.class, z1_2.v2());
    infoMap.put(CacheCategory.class, p1_2.V1());
    infoMap.put(CacheExperiment.class, r1_2.U1());
    infoMap.put(CacheMarketDetail.class, t2_2.t2());
    infoMap.put(CacheMarketFavorite.class, v2.X1());
    infoMap.put(CacheUser.class, n2_2.R2());
    infoMap.put(CacheOption.class, j2.b2());
    infoMap.put(CacheMemberGroup.class, h2.W1());
    infoMap.put(CacheMarketType.class, z2.U1());
    infoMap.put(CacheGoodsDetailMarket.class, x1_2.n2());
    infoMap.put(CacheCartSection.class, r2_2.a2());
    infoMap.put(CacheCartItem.class, p2_2.s2());
    infoMap.put(CacheReviewPatch.class, l2_2.t2());
    infoMap.put(CacheCartCategory.class, n1_2.V1());
    infoMap.put(CacheFolder.class, t1_2.Z1());
    infoMap.put(CacheAdvertisementEvent.class, l1_2.j2());
    infoMap.put(CacheGoodsLike.class, b2_2.a2());
    infoMap.put(CacheModelSize.class, d3.W1());
    infoMap.put(CacheGoodsCategory.class, v1_2.X1());
    infoMap.put(CacheModel.class, b3.X1());
    infoMap.put(CacheLogging.class, d2_2.T1());
    infoMap.put(CacheMainCategory.class, f2.Z1());
    infoMap.put(CacheMarketInformation.class, x2.U1());
    return infoMap;
  }

  /**
   * Returns the ColumnInfo for one model class by passing schemaInfo to that class's static
   * builder. a(clazz) is called before any comparison, so it sees every argument, including ones
   * that end in the final else.
   */
  @Override
  public ColumnInfo d(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
    a(clazz);

    // Class.equals is identity, so only the exact model class takes a branch. A proxy subclass of
    // CacheGoodsDetail does not match here even though o accepts it; it falls through to h(clazz).
    if (clazz.equals(CacheGoodsDetail.class)) {
      return z1_2.t2(schemaInfo);
    } else if (clazz.equals(CacheCategory.class)) {
      return p1_2.T1(schemaInfo);
    } else if (clazz.equals(CacheExperiment.class)) {
      return r1_2.S1(schemaInfo);
    } else if (clazz.equals(CacheMarketDetail.class)) {
      return t2_2.r2(schemaInfo);
    } else if (clazz.equals(CacheMarketFavorite.class)) {
      return v2.V1(schemaInfo);
    } else if (clazz.equals(CacheUser.class)) {
      return n2_2.P2(schemaInfo);
    } else if (clazz.equals(CacheOption.class)) {
      return j2.Z1(schemaInfo);
    } else if (clazz.equals(CacheMemberGroup.class)) {
      return h2.U1(schemaInfo);
    } else if (clazz.equals(CacheMarketType.class)) {
      return z2.S1(schemaInfo);
    } else if (clazz.equals(CacheGoodsDetailMarket.class)) {
      return x1_2.l2(schemaInfo);
    } else if (clazz.equals(CacheCartSection.class)) {
      return r2_2.Y1(schemaInfo);
    } else if (clazz.equals(CacheCartItem.class)) {
      return p2_2.q2(schemaInfo);
    } else if (clazz.equals(CacheReviewPatch.class)) {
      return l2_2.r2(schemaInfo);
    } else if (clazz.equals(CacheCartCategory.class)) {
      return n1_2.T1(schemaInfo);
    } else if (clazz.equals(CacheFolder.class)) {
      return t1_2.X1(schemaInfo);
    } else if (clazz.equals(CacheAdvertisementEvent.class)) {
      return l1_2.h2(schemaInfo);
    } else if (clazz.equals(CacheGoodsLike.class)) {
      return b2_2.Y1(schemaInfo);
    } else if (clazz.equals(CacheModelSize.class)) {
      return d3.U1(schemaInfo);
    } else if (clazz.equals(CacheGoodsCategory.class)) {
      return v1_2.V1(schemaInfo);
    } else if (clazz.equals(CacheModel.class)) {
      return b3.V1(schemaInfo);
    } else if (clazz.equals(CacheLogging.class)) {
      return d2_2.R1(schemaInfo);
    } else if (clazz.equals(CacheMainCategory.class)) {
      return f2.X1(schemaInfo);
    } else if (clazz.equals(CacheMarketInformation.class)) {
      return x2.S1(schemaInfo);
    } else {
      // The value returned by h is thrown here. The method declares no checked exception, so that
      // value must be an unchecked throwable.
      throw h(clazz);
    }
  }

  /**
   * Resolves a simple class name, with no package, to its model class. The strings are exactly the
   * ones m returns, so f(m(c)) gives back c for each of the 23 classes. Matching is
   * case-sensitive: "CacheCartItem" returns CacheCartItem.class, while "cacheCartItem" or
   * "cart.CacheCartItem" reaches i(className).
   */
  @Override
  public Class<? extends RealmModel> f(String className) {
    b(className);

    // Names are compared with full equality, not as prefixes. So "CacheGoodsDetailMarket" is not
    // captured by the earlier "CacheGoodsDetail" test, and "CacheModel" does not collide with
    // "CacheModelSize". Reordering these tests would not change any result.
    if (className.equals("CacheGoodsDetail")) {
      return CacheGoodsDetail.class;
    } else if (className.equals("CacheCategory")) {
      return CacheCategory.class;
    } else if (className.equals("CacheExperiment")) {
      return CacheExperiment.class;
    } else if (className.equals("CacheMarketDetail")) {
      return CacheMarketDetail.class;
    } else if (className.equals("CacheMarketFavorite")) {
      return CacheMarketFavorite.class;
    } else if (className.equals("CacheUser")) {
      return CacheUser.class;
    } else if (className.equals("CacheOption")) {
      return CacheOption.class;
    } else if (className.equals("CacheMemberGroup")) {
      return CacheMemberGroup.class;
    } else if (className.equals("CacheMarketType")) {
      return CacheMarketType.class;
    } else if (className.equals("CacheGoodsDetailMarket")) {
      return CacheGoodsDetailMarket.class;
    } else if (className.equals("CacheCartSection")) {
      return CacheCartSection.class;
    } else if (className.equals("CacheCartItem")) {
      return CacheCartItem.class;
    } else if (className.equals("CacheReviewPatch")) {
      return CacheReviewPatch.class;
    } else if (className.equals("CacheCartCategory")) {
      return CacheCartCategory.class;
    } else if (className.equals("CacheFolder")) {
      return CacheFolder.class;
    } else if (className.equals("CacheAdvertisementEvent")) {
      return CacheAdvertisementEvent.class;
    } else if (className.equals("CacheGoodsLike")) {
      return CacheGoodsLike.class;
    } else if (className.equals("CacheModelSize")) {
      return CacheModelSize.class;
    } else if (className.equals("CacheGoodsCategory")) {
      return CacheGoodsCategory.class;
    } else if (className.equals("CacheModel")) {
      return CacheModel.class;
    } else if (className.equals("CacheLogging")) {
      return CacheLogging.class;
    } else if (className.equals("CacheMainCategory")) {
      return CacheMainCategory.class;
    } else if (className.equals("CacheMarketInformation")) {
      return CacheMarketInformation.class;
    } else {
      throw i(className);
    }
  }

  /**
   * Returns the shared unmodifiable set itself rather than a copy. Repeated calls yield the same
   * instance.
   */
  @Override
  public Set<Class<? extends RealmModel>> j() {
    return MODEL_CLASSES;
  }

  /**
   * Inverse of f: returns the simple name that f accepts for the class. For example,
   * m(CacheMarketType.class) returns "CacheMarketType", with no package prefix. As in d, only the
   * exact class matches, so a proxy subclass reaches h(clazz).
   */
  @Override
  public String m(Class<? extends RealmModel> clazz) {
    a(clazz);

    if (clazz.equals(CacheGoodsDetail.class)) {
      return "CacheGoodsDetail";
    } else if (clazz.equals(CacheCategory.class)) {
      return "CacheCategory";
    } else if (clazz.equals(CacheExperiment.class)) {
      return "CacheExperiment";
    } else if (clazz.equals(CacheMarketDetail.class)) {
      return "CacheMarketDetail";
    } else if (clazz.equals(CacheMarketFavorite.class)) {
      return "CacheMarketFavorite";
    } else if (clazz.equals(CacheUser.class)) {
      return "CacheUser";
    } else if (clazz.equals(CacheOption.class)) {
      return "CacheOption";
    } else if (clazz.equals(CacheMemberGroup.class)) {
      return "CacheMemberGroup";
    } else if (clazz.equals(CacheMarketType.class)) {
      return "CacheMarketType";
    } else if (clazz.equals(CacheGoodsDetailMarket.class)) {
      return "CacheGoodsDetailMarket";
    } else if (clazz.equals(CacheCartSection.class)) {
      return "CacheCartSection";
    } else if (clazz.equals(CacheCartItem.class)) {
      return "CacheCartItem";
    } else if (clazz.equals(CacheReviewPatch.class)) {
      return "CacheReviewPatch";
    } else if (clazz.equals(CacheCartCategory.class)) {
      return "CacheCartCategory";
    } else if (clazz.equals(CacheFolder.class)) {
      return "CacheFolder";
    } else if (clazz.equals(CacheAdvertisementEvent.class)) {
      return "CacheAdvertisementEvent";
    } else if (clazz.equals(CacheGoodsLike.class)) {
      return "CacheGoodsLike";
    } else if (clazz.equals(CacheModelSize.class)) {
      return "CacheModelSize";
    } else if (clazz.equals(CacheGoodsCategory.class)) {
      return "CacheGoodsCategory";
    } else if (clazz.equals(CacheModel.class)) {
      return "CacheModel";
    } else if (clazz.equals(CacheLogging.class)) {
      return "CacheLogging";
    } else if (clazz.equals(CacheMainCategory.class)) {
      return "CacheMainCategory";
    } else if (clazz.equals(CacheMarketInformation.class)) {
      return "CacheMarketInformation";
    } else {
      throw h(clazz);
    }
  }

  // True for the model classes that declare a primary key
  @Override
  public boolean o(Class<? extends RealmModel> clazz) {
    // Unlike the other lookups, this uses isAssignableFrom, so a subclass of a listed class, such
    // as a proxy subclass, also gives true. Sixteen of the 23 classes are listed. CacheExperiment,
    // CacheOption, CacheMarketType, CacheAdvertisementEvent, CacheModelSize, CacheLogging and
    // CacheMarketInformation are not; they, like any unknown class, give false rather than an
    // exception.
    return CacheGoodsDetail.class.isAssignableFrom(clazz) || CacheCategory.class.isAssignableFrom(clazz) || CacheMarketDetail.class.isAssignableFrom(clazz)
        || CacheMarketFavorite.class.isAssignableFrom(clazz) || CacheUser.class.isAssignableFrom(clazz)
        || CacheMemberGroup.class.isAssignableFrom(clazz) || CacheGoodsDetailMarket.class.isAssignableFrom(clazz)
        || CacheCartSection.class.isAssignableFrom(clazz) || CacheCartItem.class.isAssignableFrom(clazz)
        || CacheReviewPatch.class.isAssignableFrom(clazz) || CacheCartCategory.class.isAssignableFrom(clazz)
        || CacheFolder.class.isAssignableFrom(clazz) || CacheGoodsLike.class.isAssignableFrom(clazz)
        || CacheGoodsCategory.class.isAssignableFrom(clazz) || CacheModel.class.isAssignableFrom(clazz)
        || CacheMainCategory.class.isAssignableFrom(clazz);
  }

  /**
   * Creates an instance of the per-class type paired with clazz through its no-argument
   * constructor and returns it as E. The realm, row, column info, default-value flag and excluded
   * field names never reach the constructor. They go to objectContext.g before construction, and
   * objectContext.a() is called in finally afterwards.
   */
  @Override
  public <E extends RealmModel> E t(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.y.get();
    try {
      // g and the a(clazz) check both run inside the try. So if either throws, or the final else
      // throws, objectContext.a() still runs in the finally block.
      objectContext.g((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
      a(clazz);

      if (clazz.equals(CacheGoodsDetail.class)) {
        // clazz.cast gives the new object the static type E with a run-time check, so no unchecked
        // cast is needed.
        return clazz.cast(new z1_2());
      } else if (clazz.equals(CacheCategory.class)) {
        return clazz.cast(new p1_2());
      } else if (clazz.equals(CacheExperiment.class)) {
        return clazz.cast(new r1_2());
      } else if (clazz.equals(CacheMarketDetail.class)) {
        return clazz.cast(new t2_2());
      } else if (clazz.equals(CacheMarketFavorite.class)) {
        return clazz.cast(new v2());
      } else if (clazz.equals(CacheUser.class)) {
        return clazz.cast(new n2_2());
      } else if (clazz.equals(CacheOption.class)) {
        return clazz.cast(new j2());
      } else if (clazz.equals(CacheMemberGroup.class)) {
        return clazz.cast(new h2());
      } else if (clazz.equals(CacheMarketType.class)) {
        return clazz.cast(new z2());
      } else if (clazz.equals(CacheGoodsDetailMarket.class)) {
        return clazz.cast(new x1_2());
      } else if (clazz.equals(CacheCartSection.class)) {
        return clazz.cast(new r2_2());
      } else if (clazz.equals(CacheCartItem.class)) {
        return clazz.cast(new p2_2());
      } else if (clazz.equals(CacheReviewPatch.class)) {
        return clazz.cast(new l2_2());
      } else if (clazz.equals(CacheCartCategory.class)) {
        return clazz.cast(new n1_2());
      } else if (clazz.equals(CacheFolder.class)) {
        return clazz.cast(new t1_2());
      } else if (clazz.equals(CacheAdvertisementEvent.class)) {
        return clazz.cast(new l1_2());
      } else if (clazz.equals(CacheGoodsLike.class)) {
        return clazz.cast(new b2_2());
      } else if (clazz.equals(CacheModelSize.class)) {
        return clazz.cast(new d3());
      } else if (clazz.equals(CacheGoodsCategory.class)) {
        return clazz.cast(new v1_2());
      } else if (clazz.equals(CacheModel.class)) {
        return clazz.cast(new b3());
      } else if (clazz.equals(CacheLogging.class)) {
        return clazz.cast(new d2_2());
      } else if (clazz.equals(CacheMainCategory.class)) {
        return clazz.cast(new f2());
      } else if (clazz.equals(CacheMarketInformation.class)) {
        return clazz.cast(new x2());
      } else {
        throw h(clazz);
      }
    } finally {
      // Runs on every exit, whether an instance is returned or an exception leaves the try.
      objectContext.a();
    }
  }

  /**
   * Forwards obj, the update flag, the cache map and the import flags to a static method for obj's
   * model class, together with that class's column info. Fifteen classes take their column info
   * from realm.M().e(clazz), cast to the nested a_2 of the same per-class type. Eight classes
   * instead call copyOrUpdate on a RealmProxy class, with column info from
   * realm.getSchema().getColumnInfo(clazz): CacheMarketFavorite, CacheOption, CacheMemberGroup,
   * CacheMarketType, CacheModelSize, CacheModel, CacheMainCategory and CacheMarketInformation.
   */
  @SuppressWarnings("unchecked")
  @Override
  public <E extends RealmModel> E c(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // This cast is correct because obj is either
    // generated by RealmProxy or the original type extending directly from RealmObject
    Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy)
        ? obj.getClass().getSuperclass()
        : obj.getClass());

    // The chain tests the resolved model class, so a proxy instance and a plain instance of the
    // same model take the same branch.
    if (clazz.equals(CacheGoodsDetail.class)) {
      return clazz.cast(z1_2.s2(realm, (z1_2.a_2) realm.M().e(CacheGoodsDetail.class), (CacheGoodsDetail) obj, update, cache, flags));
    } else if (clazz.equals(CacheCategory.class)) {
      return clazz.cast(p1_2.S1(realm, (p1_2.a_2) realm.M().e(CacheCategory.class), (CacheCategory) obj, update, cache, flags));
    } else if (clazz.equals(CacheExperiment.class)) {
      return clazz.cast(r1_2.R1(realm, (r1_2.a_2) realm.M().e(CacheExperiment.class), (CacheExperiment) obj, update, cache, flags));
    } else if (clazz.equals(CacheMarketDetail.class)) {
      return clazz.cast(t2_2.q2(realm, (t2_2.a_2) realm.M().e(CacheMarketDetail.class), (CacheMarketDetail) obj, update, cache, flags));
    } else if (clazz.equals(CacheMarketFavorite.class)) {
      // The column-info cast in these eight branches names the nested ColumnInfo type of the same
      // RealmProxy class whose copyOrUpdate is called. The two must be changed together.
      return clazz.cast(market_CacheMarketFavoriteRealmProxy.copyOrUpdate(realm, (market_CacheMarketFavoriteRealmProxy.CacheMarketFavoriteColumnInfo) realm.getSchema().getColumnInfo(CacheMarketFavorite.class), (CacheMarketFavorite) obj, update, cache, flags));
    } else if (clazz.equals(CacheUser.class)) {
      return clazz.cast(n2_2.O2(realm, (n2_2.a_2) realm.M().e(CacheUser.class), (CacheUser) obj, update, cache, flags));
    } else if (clazz.equals(CacheOption.class)) {
      return clazz.cast(cache_CacheOptionRealmProxy.copyOrUpdate(realm, (cache_CacheOptionRealmProxy.CacheOptionColumnInfo) realm.getSchema().getColumnInfo(CacheOption.class), (CacheOption) obj, update, cache, flags));
    } else if (clazz.equals(CacheMemberGroup.class)) {
      return clazz.cast(cache_CacheMemberGroupRealmProxy.copyOrUpdate(realm, (cache_CacheMemberGroupRealmProxy.CacheMemberGroupColumnInfo) realm.getSchema().getColumnInfo(CacheMemberGroup.class), (CacheMemberGroup) obj, update, cache, flags));
    } else if (clazz.equals(CacheMarketType.class)) {
      return clazz.cast(market_CacheMarketTypeRealmProxy.copyOrUpdate(realm, (market_CacheMarketTypeRealmProxy.CacheMarketTypeColumnInfo) realm.getSchema().getColumnInfo(CacheMarketType.class), (CacheMarketType) obj, update, cache, flags));
    } else if (clazz.equals(CacheGoodsDetailMarket.class)) {
      return clazz.cast(x1_2.k2(realm, (x1_2.a_2) realm.M().e(CacheGoodsDetailMarket.class), (CacheGoodsDetailMarket) obj, update, cache, flags));
    } else if (clazz.equals(CacheCartSection.class)) {
      return clazz.cast(r2_2.X1(realm, (r2_2.a_2) realm.M().e(CacheCartSection.class), (CacheCartSection) obj, update, cache, flags));
    } else if (clazz.equals(CacheCartItem.class)) {
      return clazz.cast(p2_2.p2(realm, (p2_2.a_2) realm.M().e(CacheCartItem.class), (CacheCartItem) obj, update, cache, flags));
    } else if (clazz.equals(CacheReviewPatch.class)) {
      return clazz.cast(l2_2.q2(realm, (l2_2.a_2) realm.M().e(CacheReviewPatch.class), (CacheReviewPatch) obj, update, cache, flags));
    } else if (clazz.equals(CacheCartCategory.class)) {
      return clazz.cast(n1_2.S1(realm, (n1_2.a_2) realm.M().e(CacheCartCategory.class), (CacheCartCategory) obj, update, cache, flags));
    } else if (clazz.equals(CacheFolder.class)) {
      return clazz.cast(t1_2.W1(realm, (t1_2.a_2) realm.M().e(CacheFolder.class), (CacheFolder) obj, update, cache, flags));
    } else if (clazz.equals(CacheAdvertisementEvent.class)) {
      return clazz.cast(l1_2.g2(realm, (l1_2.a_2) realm.M().e(CacheAdvertisementEvent.class), (CacheAdvertisementEvent) obj, update, cache, flags));
    } else if (clazz.equals(CacheGoodsLike.class)) {
      return clazz.cast(b2_2.X1(realm, (b2_2.a_2) realm.M().e(CacheGoodsLike.class), (CacheGoodsLike) obj, update, cache, flags));
    } else if (clazz.equals(CacheModelSize.class)) {
      return clazz.cast(market_CacheModelSizeRealmProxy.copyOrUpdate(realm, (market_CacheModelSizeRealmProxy.CacheModelSizeColumnInfo) realm.getSchema().getColumnInfo(CacheModelSize.class), (CacheModelSize) obj, update, cache, flags));
    } else if (clazz.equals(CacheGoodsCategory.class)) {
      return clazz.cast(v1_2.U1(realm, (v1_2.a_2) realm.M().e(CacheGoodsCategory.class), (CacheGoodsCategory) obj, update, cache, flags));
    } else if (clazz.equals(CacheModel.class)) {
      return clazz.cast(market_CacheModelRealmProxy.copyOrUpdate(realm, (market_CacheModelRealmProxy.CacheModelColumnInfo) realm.getSchema().getColumnInfo(CacheModel.class), (CacheModel) obj, update, cache, flags));
    } else if (clazz.equals(CacheLogging.class)) {
      return clazz.cast(d2_2.Q1(realm, (d2_2.a_2) realm.M().e(CacheLogging.class), (CacheLogging) obj, update, cache, flags));
    } else if (clazz.equals(CacheMainCategory.class)) {
      return clazz.cast(cache_CacheMainCategoryRealmProxy.copyOrUpdate(realm, (cache_CacheMainCategoryRealmProxy.CacheMainCategoryColumnInfo) realm.getSchema().getColumnInfo(CacheMainCategory.class), (CacheMainCategory) obj, update, cache, flags));
    } else if (clazz.equals(CacheMarketInformation.class)) {
      return clazz.cast(market_CacheMarketInformationRealmProxy.copyOrUpdate(realm, (market_CacheMarketInformationRealmProxy.CacheMarketInformationColumnInfo) realm.getSchema().getColumnInfo(CacheMarketInformation.class), (CacheMarketInformation) obj, update, cache, flags));
    } else {
      throw h(clazz);
    }
  }

  /**
   * Each of the 23 branches throws the result of k built from a package-qualified name, and the
   * final else throws h(clazz), so this method never returns normally. The class is read from
   * newObject's superclass without the RealmObjectProxy test that c, p and q make. newObject is
   * therefore expected to be an instance of a direct subclass of a model class; any other
   * superclass reaches the final else.
   */
  @SuppressWarnings("unchecked")
  @Override
  public <E extends RealmModel> void v(Realm realm, E obj, E newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    Class<E> clazz = (Class<E>) newObject.getClass().getSuperclass();

    if (clazz.equals(CacheGoodsDetail.class)) {
      throw k("com.garlatec.android.datasource.cache.CacheGoodsDetail");
    } else if (clazz.equals(CacheCategory.class)) {
      throw k("com.garlatec.android.datasource.cache.CacheCategory");
    } else if (clazz.equals(CacheExperiment.class)) {
      throw k("com.garlatec.android.datasource.cache.CacheExperiment");
    } else if (clazz.equals(CacheMarketDetail.class)) {
      throw k("com.garlatec.android.datasource.cache.market.CacheMarketDetail");
    } else if (clazz.equals(CacheMarketFavorite.class)) {
      throw k("com.garlatec.android.datasource.cache.market.CacheMarketFavorite");
    } else if (clazz.equals(CacheUser.class)) {
      throw k("com.garlatec.android.datasource.cache.CacheUser");
    } else if (clazz.equals(CacheOption.class)) {
      throw k("com.garlatec.android.datasource.cache.CacheOption");
    } else if (clazz.equals(CacheMemberGroup.class)) {
      throw k("com.garlatec.android.datasource.cache.CacheMemberGroup");
    } else if (clazz.equals(CacheMarketType.class)) {
      throw k("com.garlatec.android.datasource.cache.market.CacheMarketType");
    } else if (clazz.equals(CacheGoodsDetailMarket.class)) {
      throw k("com.garlatec.android.datasource.cache.CacheGoodsDetailMarket");
    } else if (clazz.equals(CacheCartSection.class)) {
      throw k("com.garlatec.android.datasource.cache.cart.CacheCartSection");
    } else if (clazz.equals(CacheCartItem.class)) {
      throw k("com.garlatec.android.datasource.cache.cart.CacheCartItem");
    } else if (clazz.equals(CacheReviewPatch.class)) {
      throw k("com.garlatec.android.datasource.cache.CacheReviewPatch");
    } else if (clazz.equals(CacheCartCategory.class)) {
      throw k("com.garlatec.android.datasource.cache.CacheCartCategory");
    } else if (clazz.equals(CacheFolder.class)) {
      throw k("com.garlatec.android.datasource.cache.CacheFolder");
    } else if (clazz.equals(CacheAdvertisementEvent.class)) {
      throw k("com.garlatec.android.datasource.cache.CacheAdvertisementEvent");
    } else if (clazz.equals(CacheGoodsLike.class)) {
      throw k("com.garlatec.android.datasource.cache.CacheGoodsLike");
    } else if (clazz.equals(CacheModelSize.class)) {
      throw k("com.garlatec.android.datasource.cache.market.CacheModelSize");
    } else if (clazz.equals(CacheGoodsCategory.class)) {
      throw k("com.garlatec.android.datasource.cache.CacheGoodsCategory");
    } else if (clazz.equals(CacheModel.class)) {
      throw k("com.garlatec.android.datasource.cache.market.CacheModel");
    } else if (clazz.equals(CacheLogging.class)) {
      throw k("com.garlatec.android.datasource.cache.CacheLogging");
    } else if (clazz.equals(CacheMainCategory.class)) {
      throw k("com.garlatec.android.datasource.cache.CacheMainCategory");
    } else if (clazz.equals(CacheMarketInformation.class)) {
      throw k("com.garlatec.android.datasource.cache.market.CacheMarketInformation");
    } else {
      throw h(clazz);
    }
  }

  /**
   * Returns false for each of the 23 model classes, matched by exact equals, so a true result is
   * never produced. Only a class outside the 23, including a proxy subclass, reaches h(clazz) and
   * throws.
   */
  @Override
  public <E extends RealmModel> boolean s(Class<E> clazz) {
    if (clazz.equals(CacheGoodsDetail.class)) {
      return false;
    } else if (clazz.equals(CacheCategory.class)) {
      return false;
    } else if (clazz.equals(CacheExperiment.class)) {
      return false;
    } else if (clazz.equals(CacheMarketDetail.class)) {
      return false;
    } else if (clazz.equals(CacheMarketFavorite.class)) {
      return false;
    } else if (clazz.equals(CacheUser.class)) {
      return false;
    } else if (clazz.equals(CacheOption.class)) {
      return false;
    } else if (clazz.equals(CacheMemberGroup.class)) {
      return false;
    } else if (clazz.equals(CacheMarketType.class)) {
      return false;
    } else if (clazz.equals(CacheGoodsDetailMarket.class)) {
      return false;
    } else if (clazz.equals(CacheCartSection.class)) {
      return false;
    } else if (clazz.equals(CacheCartItem.class)) {
      return false;
    } else if (clazz.equals(CacheReviewPatch.class)) {
      return false;
    } else if (clazz.equals(CacheCartCategory.class)) {
      return false;
    } else if (clazz.equals(CacheFolder.class)) {
      return false;
    } else if (clazz.equals(CacheAdvertisementEvent.class)) {
      return false;
    } else if (clazz.equals(CacheGoodsLike.class)) {
      return false;
    } else if (clazz.equals(CacheModelSize.class)) {
      return false;
    } else if (clazz.equals(CacheGoodsCategory.class)) {
      return false;
    } else if (clazz.equals(CacheModel.class)) {
      return false;
    } else if (clazz.equals(CacheLogging.class)) {
      return false;
    } else if (clazz.equals(CacheMainCategory.class)) {
      return false;
    } else if (clazz.equals(CacheMarketInformation.class)) {
      return false;
    } else {
      throw h(clazz);
    }
  }

  /**
   * Resolves the object's model class the same way as c. It then returns the long produced by that
   * class's static call, given realm, the object and the cache map.
   */
  @SuppressWarnings("unchecked")
  @Override
  public long p(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
    // This cast is correct because obj is either
    // generated by RealmProxy or the original type extending directly from RealmObject
    Class<? extends RealmModel> clazz = (object instanceof RealmObjectProxy) ? (Class<? extends RealmModel>) object.getClass().getSuperclass() : object.getClass();

    // p and q call different members of each per-class type; for CacheGoodsDetail that is z1_2.w2
    // here and z1_2.x2 in q. A new class needs a branch in both chains.
    if (clazz.equals(CacheGoodsDetail.class)) {
      return z1_2.w2(realm, (CacheGoodsDetail) object, cache);
    } else if (clazz.equals(CacheCategory.class)) {
      return p1_2.W1(realm, (CacheCategory) object, cache);
    } else if (clazz.equals(CacheExperiment.class)) {
      return r1_2.V1(realm, (CacheExperiment) object, cache);
    } else if (clazz.equals(CacheMarketDetail.class)) {
      return t2_2.u2(realm, (CacheMarketDetail) object, cache);
    } else if (clazz.equals(CacheMarketFavorite.class)) {
      return v2.Y1(realm, (CacheMarketFavorite) object, cache);
    } else if (clazz.equals(CacheUser.class)) {
      return n2_2.S2(realm, (CacheUser) object, cache);
    } else if (clazz.equals(CacheOption.class)) {
      return j2.c2(realm, (CacheOption) object, cache);
    } else if (clazz.equals(CacheMemberGroup.class)) {
      return h2.X1(realm, (CacheMemberGroup) object, cache);
    } else if (clazz.equals(CacheMarketType.class)) {
      return z2.V1(realm, (CacheMarketType) object, cache);
    } else if (clazz.equals(CacheGoodsDetailMarket.class)) {
      return x1_2.o2(realm, (CacheGoodsDetailMarket) object, cache);
    } else if (clazz.equals(CacheCartSection.class)) {
      return r2_2.b2(realm, (CacheCartSection) object, cache);
    } else if (clazz.equals(CacheCartItem.class)) {
      return p2_2.t2(realm, (CacheCartItem) object, cache);
    } else if (clazz.equals(CacheReviewPatch.class)) {
      return l2_2.u2(realm, (CacheReviewPatch) object, cache);
    } else if (clazz.equals(CacheCartCategory.class)) {
      return n1_2.W1(realm, (CacheCartCategory) object, cache);
    } else if (clazz.equals(CacheFolder.class)) {
      return t1_2.a2(realm, (CacheFolder) object, cache);
    } else if (clazz.equals(CacheAdvertisementEvent.class)) {
      return l1_2.k2(realm, (CacheAdvertisementEvent) object, cache);
    } else if (clazz.equals(CacheGoodsLike.class)) {
      return b2_2.b2(realm, (CacheGoodsLike) object, cache);
    } else if (clazz.equals(CacheModelSize.class)) {
      return d3.X1(realm, (CacheModelSize) object, cache);
    } else if (clazz.equals(CacheGoodsCategory.class)) {
      return v1_2.Y1(realm, (CacheGoodsCategory) object, cache);
    } else if (clazz.equals(CacheModel.class)) {
      return b3.Y1(realm, (CacheModel) object, cache);
    } else if (clazz.equals(CacheLogging.class)) {
      return d2_2.U1(realm, (CacheLogging) object, cache);
    } else if (clazz.equals(CacheMainCategory.class)) {
      return f2.a2(realm, (CacheMainCategory) object, cache);
    } else if (clazz.equals(CacheMarketInformation.class)) {
      return x2.V1(realm, (CacheMarketInformation) object, cache);
    } else {
      throw h(clazz);
    }
  }

  /**
   * Same dispatch shape as p, but routed to a second static member per class. The first chain in r
   * calls these same members for the first element of a collection, so a branch changed here
   * should be mirrored there.
   */
  @SuppressWarnings("unchecked")
  @Override
  public long q(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
    // This cast is correct because obj is either
    // generated by RealmProxy or the original type extending directly from RealmObject
    Class<? extends RealmModel> clazz = (object instanceof RealmObjectProxy) ? (Class<? extends RealmModel>) object.getClass().getSuperclass() : object.getClass();

    if (clazz.equals(CacheGoodsDetail.class)) {
      return z1_2.x2(realm, (CacheGoodsDetail) object, cache);
    } else if (clazz.equals(CacheCategory.class)) {
      return p1_2.X1(realm, (CacheCategory) object, cache);
    } else if (clazz.equals(CacheExperiment.class)) {
      return r1_2.W1(realm, (CacheExperiment) object, cache);
    } else if (clazz.equals(CacheMarketDetail.class)) {
      return t2_2.v2(realm, (CacheMarketDetail) object, cache);
    } else if (clazz.equals(CacheMarketFavorite.class)) {
      return v2.Z1(realm, (CacheMarketFavorite) object, cache);
    } else if (clazz.equals(CacheUser.class)) {
      return n2_2.T2(realm, (CacheUser) object, cache);
    } else if (clazz.equals(CacheOption.class)) {
      return j2.d2(realm, (CacheOption) object, cache);
    } else if (clazz.equals(CacheMemberGroup.class)) {
      return h2.Y1(realm, (CacheMemberGroup) object, cache);
    } else if (clazz.equals(CacheMarketType.class)) {
      return z2.W1(realm, (CacheMarketType) object, cache);
    } else if (clazz.equals(CacheGoodsDetailMarket.class)) {
      return x1_2.p2(realm, (CacheGoodsDetailMarket) object, cache);
    } else if (clazz.equals(CacheCartSection.class)) {
      return r2_2.c2(realm, (CacheCartSection) object, cache);
    } else if (clazz.equals(CacheCartItem.class)) {
      return p2_2.u2(realm, (CacheCartItem) object, cache);
    } else if (clazz.equals(CacheReviewPatch.class)) {
      return l2_2.v2(realm, (CacheReviewPatch) object, cache);
    } else if (clazz.equals(CacheCartCategory.class)) {
      return n1_2.X1(realm, (CacheCartCategory) object, cache);
    } else if (clazz.equals(CacheFolder.class)) {
      return t1_2.b2(realm, (CacheFolder) object, cache);
    } else if (clazz.equals(CacheAdvertisementEvent.class)) {
      return l1_2.l2(realm, (CacheAdvertisementEvent) object, cache);
    } else if (clazz.equals(CacheGoodsLike.class)) {
      return b2_2.c2(realm, (CacheGoodsLike) object, cache);
    } else if (clazz.equals(CacheModelSize.class)) {
      return d3.Y1(realm, (CacheModelSize) object, cache);
    } else if (clazz.equals(CacheGoodsCategory.class)) {
      return v1_2.Z1(realm, (CacheGoodsCategory) object, cache);
    } else if (clazz.equals(CacheModel.class)) {
      return b3.Z1(realm, (CacheModel) object, cache);
    } else if (clazz.equals(CacheLogging.class)) {
      return d2_2.V1(realm, (CacheLogging) object, cache);
    } else if (clazz.equals(CacheMainCategory.class)) {
      return f2.b2(realm, (CacheMainCategory) object, cache);
    } else if (clazz.equals(CacheMarketInformation.class)) {
      return x2.W1(realm, (CacheMarketInformation) object, cache);
    } else {
      throw h(clazz);
    }
  }

  /**
   * Handles a collection in two steps. The first element goes through the same call q makes for
   * its class. Then, if more elements remain, the iterator itself is handed to a bulk static
   * member of the same per-class type. Only the first element's class is inspected; the later
   * elements are routed by it with no check here. Both steps share one cache map.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void r(Realm realm, Collection<? extends RealmModel> objects) {
    Iterator<? extends RealmModel> iterator = objects.iterator();
    RealmModel object = null;
    // The initial capacity equals the element count. For example, 10 objects request a capacity of
    // 10, which is rounded up to a table of 16 with a resize threshold of 12.
    Map<RealmModel, Long> cache = new HashMap<>(objects.size());
    // Without this guard, next() would throw NoSuchElementException on an empty collection. With
    // it, an empty input returns having done nothing beyond creating the empty map.
    if (iterator.hasNext()) {
      //  access the first element to figure out the clazz for the routing below
      object = iterator.next();
      // This cast is correct because obj is either
      // generated by RealmProxy or the original type extending directly from RealmObject
      Class<? extends RealmModel> clazz = (object instanceof RealmObjectProxy) ? (Class<? extends RealmModel>) object.getClass().getSuperclass() : object.getClass();

      // For each class this calls the same member q uses (z1_2.x2 for CacheGoodsDetail) and
      // discards its long result.
      if (clazz.equals(CacheGoodsDetail.class)) {
        z1_2.x2(realm, (CacheGoodsDetail) object, cache);
      } else if (clazz.equals(CacheCategory.class)) {
        p1_2.X1(realm, (CacheCategory) object, cache);
      } else if (clazz.equals(CacheExperiment.class)) {
        r1_2.W1(realm, (CacheExperiment) object, cache);
      } else if (clazz.equals(CacheMarketDetail.class)) {
        t2_2.v2(realm, (CacheMarketDetail) object, cache);
      } else if (clazz.equals(CacheMarketFavorite.class)) {
        v2.Z1(realm, (CacheMarketFavorite) object, cache);
      } else if (clazz.equals(CacheUser.class)) {
        n2_2.T2(realm, (CacheUser) object, cache);
      } else if (clazz.equals(CacheOption.class)) {
        j2.d2(realm, (CacheOption) object, cache);
      } else if (clazz.equals(CacheMemberGroup.class)) {
        h2.Y1(realm, (CacheMemberGroup) object, cache);
      } else if (clazz.equals(CacheMarketType.class)) {
        z2.W1(realm, (CacheMarketType) object, cache);
      } else if (clazz.equals(CacheGoodsDetailMarket.class)) {
        x1_2.p2(realm, (CacheGoodsDetailMarket) object, cache);
      } else if (clazz.equals(CacheCartSection.class)) {
        r2_2.c2(realm, (CacheCartSection) object, cache);
      } else if (clazz.equals(CacheCartItem.class)) {
        p2_2.u2(realm, (CacheCartItem) object, cache);
      } else if (clazz.equals(CacheReviewPatch.class)) {
        l2_2.v2(realm, (CacheReviewPatch) object, cache);
      } else if (clazz.equals(CacheCartCategory.class)) {
        n1_2.X1(realm, (CacheCartCategory) object, cache);
      } else if (clazz.equals(CacheFolder.class)) {
        t1_2.b2(realm, (CacheFolder) object, cache);
      } else if (clazz.equals(CacheAdvertisementEvent.class)) {
        l1_2.l2(realm, (CacheAdvertisementEvent) object, cache);
      } else if (clazz.equals(CacheGoodsLike.class)) {
        b2_2.c2(realm, (CacheGoodsLike) object, cache);
      } else if (clazz.equals(CacheModelSize.class)) {
        d3.Y1(realm, (CacheModelSize) object, cache);
      } else if (clazz.equals(CacheGoodsCategory.class)) {
        v1_2.Z1(realm, (CacheGoodsCategory) object, cache);
      } else if (clazz.equals(CacheModel.class)) {
        b3.Z1(realm, (CacheModel) object, cache);
      } else if (clazz.equals(CacheLogging.class)) {
        d2_2.V1(realm, (CacheLogging) object, cache);
      } else if (clazz.equals(CacheMainCategory.class)) {
        f2.b2(realm, (CacheMainCategory) object, cache);
      } else if (clazz.equals(CacheMarketInformation.class)) {
        x2.W1(realm, (CacheMarketInformation) object, cache);
      } else {
        // An unknown first class throws here, before the iterator is passed on, so no later
        // element is processed.
        throw h(clazz);
      }
      // next() above has already taken the first element, so the bulk call only receives elements
      // two onward. A one-element collection skips it entirely.
      if (iterator.hasNext()) {
        // Repeats the class test with the first element's class. The bulk member called here
        // (z1_2.y2 for CacheGoodsDetail) is a different member from the single-object one used
        // above.
        if (clazz.equals(CacheGoodsDetail.class)) {
          z1_2.y2(realm, iterator, cache);
        } else if (clazz.equals(CacheCategory.class)) {
          p1_2.Y1(realm, iterator, cache);
        } else if (clazz.equals(CacheExperiment.class)) {
          r1_2.X1(realm, iterator, cache);
        } else if (clazz.equals(CacheMarketDetail.class)) {
          t2_2.w2(realm, iterator, cache);
        } else if (clazz.equals(CacheMarketFavorite.class)) {
          v2.a2(realm, iterator, cache);
        } else if (clazz.equals(CacheUser.class)) {
          n2_2.U2(realm, iterator, cache);
        } else if (clazz.equals(CacheOption.class)) {
          j2.e2(realm, iterator, cache);
        } else if (clazz.equals(CacheMemberGroup.class)) {
          h2.Z1(realm, iterator, cache);
        } else if (clazz.equals(CacheMarketType.class)) {
          z2.X1(realm, iterator, cache);
        } else if (clazz.equals(CacheGoodsDetailMarket.class)) {
          x1_2.q2(realm, iterator, cache);
        } else if (clazz.equals(CacheCartSection.class)) {
          r2_2.d2(realm, iterator, cache);
        } else if (clazz.equals(CacheCartItem.class)) {
          p2_2.v2(realm, iterator, cache);
        } else if (clazz.equals(CacheReviewPatch.class)) {
          l2_2.w2(realm, iterator, cache);
        } else if (clazz.equals(CacheCartCategory.class)) {
          n1_2.Y1(realm, iterator, cache);
        } else if (clazz.equals(CacheFolder.class)) {
          t1_2.c2(realm, iterator, cache);
        } else if (clazz.equals(CacheAdvertisementEvent.class)) {
          l1_2.m2(realm, iterator, cache);
        } else if (clazz.equals(CacheGoodsLike.class)) {
          b2_2.d2(realm, iterator, cache);
        } else if (clazz.equals(CacheModelSize.class)) {
          d3.Z1(realm, iterator, cache);
        } else if (clazz.equals(CacheGoodsCategory.class)) {
          v1_2.a2(realm, iterator, cache);
        } else if (clazz.equals(CacheModel.class)) {
          b3.a2(realm, iterator, cache);
        } else if (clazz.equals(CacheLogging.class)) {
          d2_2.W1(realm, iterator, cache);
        } else if (clazz.equals(CacheMainCategory.class)) {
          f2.c2(realm, iterator, cache);
        } else if (clazz.equals(CacheMarketInformation.class)) {
          x2.X1(realm, iterator, cache);
        } else {
          throw h(clazz);
        }
      }
    }
  }

  /**
   * Returns true unconditionally; no model class or other state affects the result.
   */
  @Override
  public boolean u() {
    return true;
  }
}
