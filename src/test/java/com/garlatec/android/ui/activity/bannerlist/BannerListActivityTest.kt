package com.garlatec.android.ui.activity.bannerlist

import androidx.recyclerview.widget.RecyclerView
import app.di.AppComponent
import app.di.LegacyApi
import app.di.ComponentApplication
import bannermodel.BannerViewModel
import com.garlatec.android.R
import com.garlatec.android.datasource.api.BannerAPI
import com.garlatec.android.domain.dto.Banner
import com.garlatec.android.openByManifestEntry
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The banner list (every banner of a banner pager), started by its manifest entry (nothing in the program opens it)
 * with the backend's banners, fetched through the program's banner API, as its extras: a row per banner.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class BannerListActivityTest {
    @Test
    fun theScreenListsTheBackendsBanners() {
        val app = RuntimeEnvironment.getApplication()
        val api = LegacyApi.create((app as ComponentApplication).component() as AppComponent, BannerAPI::class.java)
        val banners = api.getBanners(null, null, null, "").blockingGet().results.data
        assertTrue(banners.isNotEmpty())
        val screen = openByManifestEntry(BannerListActivity::class.java) {
            putParcelableArrayListExtra(BannerViewModel.EXTRA_BANNERS, ArrayList<Banner>(banners))
            putExtra(BannerViewModel.EXTRA_BANNER_LOCATION, "HOME")
        }
        val list = screen.findViewById<RecyclerView>(R.id.rvBannerList)!!
        assertNotNull(settle { list.childCount > 0 })
        assertEquals(banners.size, list.adapter?.itemCount)
        // Each banner's row, scrolled to (the rows grow as their images come in).
        banners.indices.forEach { position ->
            assertNotNull(settle(300) { list.scrollToPosition(position); list.findViewHolderForAdapterPosition(position) })
        }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            startBackend()
        }
    }
}
