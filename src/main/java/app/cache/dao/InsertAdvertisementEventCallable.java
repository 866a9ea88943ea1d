/*
 * Inserts the single event through the insert of the dao's couponDao field inside one transaction
 * and returns Unit. If the insert throws, setTransactionSuccessful is skipped and endTransaction
 * rolls back, so the exception reaches the caller with nothing written.
 */
package app.cache.dao;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import app.cache3.CacheAdvertisementEvent;

import kotlin.Unit;

public final class InsertAdvertisementEventCallable implements Callable<Unit> {
    public final CacheAdvertisementEvent event;
    public final AdvertisementEventDao dao;

    public InsertAdvertisementEventCallable(AdvertisementEventDao advertisementEventDao, CacheAdvertisementEvent advertisementEvent) {
        this.dao = advertisementEventDao;
        this.event = advertisementEvent;
    }

    @Override
    public final Unit call() {
        AdvertisementEventDao advertisementEventDao = this.dao;
        RoomDatabase supportDatabase = advertisementEventDao.database;
        supportDatabase.beginTransaction();
        try {
            advertisementEventDao.couponDao.insert(this.event);
            supportDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            supportDatabase.endTransaction();
        }
    }
}
