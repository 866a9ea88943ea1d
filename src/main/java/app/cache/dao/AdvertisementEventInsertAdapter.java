/*
 * Room insertion adapter that writes one CacheAdvertisementEvent per call, binding its eight
 * fields to the insert's placeholders in the same order as the column list.
 */
package app.cache.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.cache3.CacheAdvertisementEvent;

public final class AdvertisementEventInsertAdapter extends EntityInsertionAdapter<CacheAdvertisementEvent> {
    @Override
    public final String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite picks the id when id is the integer
        // primary key, while an id of 42 is stored as 42. OR ABORT makes a duplicate key fail the
        // statement with an exception.
        return "INSERT OR ABORT INTO `CacheAdvertisementEvent` (`id`,`logId`,`action`,`goodsSno`,`occurredAt`,`listId`,`campaignId`,`parameters`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportStatement, CacheAdvertisementEvent advertisementEvent) {
        supportStatement.bindLong(1, advertisementEvent.getId());
        supportStatement.bindString(2, advertisementEvent.getLogId());
        supportStatement.bindString(3, advertisementEvent.getAction());
        supportStatement.bindLong(4, advertisementEvent.getGoodsSno());
        supportStatement.bindString(5, advertisementEvent.getOccurredAt());
        supportStatement.bindString(6, advertisementEvent.getListId());
        supportStatement.bindString(7, advertisementEvent.getCampaignId());
        // parameters is the one nullable field bound here, so a null value goes in as SQL NULL
        // because bindString rejects null.
        String str = advertisementEvent.getParameters();
        if (str == null) {
            supportStatement.bindNull(8);
        } else {
            supportStatement.bindString(8, str);
        }
    }

    public AdvertisementEventInsertAdapter(RoomDatabase supportDatabase) {
        super(supportDatabase);
    }
}
