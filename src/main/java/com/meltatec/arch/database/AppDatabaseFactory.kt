package com.meltatec.arch.database

import android.app.Application
import androidx.room.Room
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.CoroutineContext

class AppDatabaseFactory(
    private val application: Application,
    private val coroutineContext: CoroutineContext,
) : CacheDatabase.Factory {

    override fun <T : CacheDatabase> create(clazz: Class<T>, nameSuffix: String): T {
        val context = application
        // Package a.b with suffix cache gives the file name a.b.cache.
        val databaseName = "${context.packageName}${'.'}$nameSuffix"

        // Only IllegalStateException triggers deletion and rebuild; other exceptions reach the
        // caller.
        return try {
            Room.databaseBuilder(context, clazz, databaseName)
                .fallbackToDestructiveMigration()
                .build().also { database ->
                    // Query once so the database is opened right away
                    runBlocking(coroutineContext) {
                        database.getCounter().count()
                    }
                }
        } catch (e: IllegalStateException) {
            // Opening failed: drop the stored database and build it again
            context.deleteDatabase(databaseName)
            // Not queried again, so a second failure only appears on first use.
            Room.databaseBuilder(context, clazz, databaseName)
                .fallbackToDestructiveMigration()
                .build()
        }
    }
}
