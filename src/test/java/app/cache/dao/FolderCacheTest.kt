/*
 * Round-trips folders through the folder repository of a Room-style core database built by
 * AppDatabaseFactory. It checks that goods images read back as saved and that inserting a folder
 * with an existing id replaces the cached row as a whole.
 */
package app.cache.dao

import android.app.Application
import com.meltatec.arch.database.AppDatabaseFactory
import com.meltatec.feature.ably.database.impl.cache.config.CoreDatabaseImpl
import com.meltatec.feature.ably.domain.dto.folder.Folder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FolderCacheTest {
    /**
     * A fresh repository is built for each test instance, on the IO dispatcher, over the database
     * named "cache".
     */
    private val folders = AppDatabaseFactory(RuntimeEnvironment.getApplication(), Dispatchers.IO)
        .create(CoreDatabaseImpl::class.java, "cache")
        .folderRepository()

    @Test
    fun savedFoldersReadBackWithTheirGoodsImages() = runBlocking {
        folders.saveFolders(listOf(Folder(7, listOf("a.png", "b.png"), "Summer", "2", null)))

        // first() takes only the flow's first emission, which is the row as saved.
        assertEquals(listOf("a.png", "b.png"), folders.observeFolders(7).first().goodsImages)
    }

    @Test
    fun anUpdatedFolderReplacesTheCachedOne() = runBlocking {
        folders.saveFolders(listOf(Folder(7, listOf("a.png"), "Summer", "1", null)))

        // The same id 7 with new fields is inserted. The assertion below expects the earlier row
        // replaced, not kept or duplicated.
        folders.insertFolder(Folder(7, listOf("c.png"), "Winter", "1", "c.png"))

        // Whole-object equality checks that every field came from the second folder.
        assertEquals(Folder(7, listOf("c.png"), "Winter", "1", "c.png"), folders.observeFolders(7).first())
    }
}
