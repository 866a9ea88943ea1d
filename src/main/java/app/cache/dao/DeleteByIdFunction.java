package app.cache.dao;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Casts its argument to Continuation and forwards folderSno to FenbeRiaDao.deleteById; any other
 * argument type throws ClassCastException.
 */
public final class DeleteByIdFunction implements Function1 {
    public final long folderSno;
    public final CacheFenbeRiaDao dao;

    public DeleteByIdFunction(CacheFenbeRiaDao cacheFenbeRiaDao, long sno) {
        this.dao = cacheFenbeRiaDao;
        this.folderSno = sno;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        Continuation continuation = (Continuation) o;
        return FenbeRiaDao.deleteById(this.dao, this.folderSno, continuation);
    }
}
