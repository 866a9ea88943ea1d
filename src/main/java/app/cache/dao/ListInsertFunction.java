/*
 * Adapts CacheTabDao.insertMainTabs to a one-argument Function1 by holding the DAO and the list,
 * so the caller supplies only the Continuation.
 */
package app.cache.dao;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class ListInsertFunction implements Function1 {
    public final List items;
    public final CacheTabDaoImpl dao;

    public ListInsertFunction(CacheTabDaoImpl cacheTabDaoImpl, List list) {
        this.dao = cacheTabDaoImpl;
        this.items = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        // Any argument that is not a Continuation throws ClassCastException here.
        Continuation continuation = (Continuation) o;
        return CacheTabDao.insertMainTabs(this.dao, this.items, continuation);
    }
}
