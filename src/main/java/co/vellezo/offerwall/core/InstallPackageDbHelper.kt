/*
 * Keeps one row per ad in a SQLite table of installed packages, holding the package name and click
 * key. Lookups first call queryBuilder, which writes the SQL into the shared query field, and then
 * run that string; because query is shared, each reading and writing method is synchronized. Every
 * call opens the database and closes it in finally, and on an exception it deletes the database
 * file before rethrowing.
 */
package co.vellezo.offerwall.core

import android.content.ContentValues
import android.content.Context
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import java.io.File

internal class InstallPackageDbHelper(
    context: Context
): SQLiteOpenHelper(context, "install_packages", null, 2),
    InstalledPackageDao {

    /**
     * Each method reads this before opening the database, so the catch block has a file to delete.
     */
    private val databaseFile: File by lazy { context.getDatabasePath("install_packages") }

    // SELECT statement of the lookup that is about to run
    internal var query: String = ""

    // Fills [query] for each lookup before it is run against the database: a proxy of
    // InstalledPackageDao writes each method's @Query, with its arguments filled in, to [query].
    // The overriding methods below call it first and then run [query] themselves.
    private val queryBuilder: InstalledPackageDao by lazy(InstallPackageDaoProvider(this))

    @Synchronized
    fun deletePackage(packageName: String): Int {
        val file = databaseFile
        try {
            // use closes the SQLiteDatabase when the block ends, and the finally close() also
            // closes the helper, so the next call opens the database again.
            return writableDatabase.use { db ->
                db.delete("installed_packages", "package_name = ?", arrayOf(packageName))
            }
        } catch (e: Exception) {
            // A failing database file is removed so that it is created again on the next open
            close()
            file.delete()
            throw e
        } finally {
            close()
        }
    }

    @Synchronized
    override fun getClickKey(packageName: String, adId: Long): String? {
        // This call only fills query and its result is ignored; the arguments are already in the
        // SQL, so rawQuery gets null selection args.
        queryBuilder.getClickKey(packageName, adId)
        val file = databaseFile
        try {
            // Returns the first column of the first row, or null when no row matches.
            return readableDatabase.use { db ->
                db.rawQuery(query, null).use { cursor ->
                    if (cursor.moveToFirst()) cursor.getString(0) else null
                }
            }
        } catch (e: Exception) {
            close()
            file.delete()
            throw e
        } finally {
            close()
        }
    }

    @Synchronized
    override fun getInstallPackage(adId: Long): String? {
        // Works the same way as getClickKey: it builds query, then returns the first column of the
        // first row or null.
        queryBuilder.getInstallPackage(adId)
        val file = databaseFile
        try {
            return readableDatabase.use { db ->
                db.rawQuery(query, null).use { cursor ->
                    if (cursor.moveToFirst()) cursor.getString(0) else null
                }
            }
        } catch (e: Exception) {
            close()
            file.delete()
            throw e
        } finally {
            close()
        }
    }

    override fun onCreate(db: SQLiteDatabase) {
        // ad_id is the primary key, so each ad has at most one row.
        db.execSQL("""
CREATE TABLE IF NOT EXISTS installed_packages (
    ad_id INTEGER PRIMARY KEY,
    package_name TEXT,
    click_key TEXT,
    created_at LONG,
    updated_at LONG
)""".trimIndent())
    }

    /**
     * Runs when the stored version is below 2; the existing rows are dropped, not migrated.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("DROP TABLE IF EXISTS installed_packages")
        db.execSQL("""
CREATE TABLE IF NOT EXISTS installed_packages (
    ad_id INTEGER PRIMARY KEY,
    package_name TEXT,
    click_key TEXT,
    created_at LONG,
    updated_at LONG
)""".trimIndent())
    }

    @Synchronized
    fun savePackage(adId: Int, packageName: String, clickKey: String, timestamp: Long): Long {
        val file = databaseFile
        try {
            return writableDatabase.use { db ->
                val values = ContentValues()
                values.put("ad_id", adId)
                values.put("package_name", packageName)
                values.put("click_key", clickKey)
                values.put("created_at", timestamp)
                values.put("updated_at", timestamp)
                // replace overwrites any row with the same ad_id, so saving the same ad again also
                // resets created_at to the new timestamp.
                db.replace("installed_packages", null, values)
            }
        } catch (e: Exception) {
            close()
            file.delete()
            throw e
        } finally {
            close()
        }
    }
}
