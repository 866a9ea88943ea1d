package com.garlatec.android.ui.activity

import android.content.Intent
import backend.BackendStore
import backend.long
import backend.str
import com.garlatec.android.R
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The notification pager, started by its manifest entry (nothing in the program opens it): a tab per notification
 * category, badged while the backend has a new notification in that category; once the backend has the order
 * notifications read, the order tab shows no badge.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class NotificationPagerActivityTest {
    @Test
    fun eachTabIsBadgedWhileItsCategoryHasANewNotification() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, NotificationPagerActivity::class.java)
        assertEquals(NotificationPagerActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
        val categories = listOf("order", "benefit", "activity")
        fun badges(screen: NotificationPagerActivity): List<Boolean> {
            val tabs = screen.findViewById<TabLayout>(R.id.tabLayout)!!
            return (0 until tabs.tabCount).map { tabs.getTabAt(it)?.badge?.isVisible == true }
        }

        val first = Robolectric.buildActivity(NotificationPagerActivity::class.java, intent).setup().get()
        assertEquals(listOf("주문·배송", "혜택", "활동"), first.findViewById<TabLayout>(R.id.tabLayout)!!.let { tabs -> (0 until tabs.tabCount).map { tabs.getTabAt(it)?.text } })
        val all = categories.map { category -> store.notifications.any { it.str("category") == category } }
        assertNotNull(settle { badges(first) == all })

        // The backend has this client's order notifications read: a new screen badges the other tabs only.
        store.userStates().forEach { user -> user.readNotifications.addAll(store.notifications.filter { it.str("category") == "order" }.map { it.long("sno") }) }
        val second = Robolectric.buildActivity(NotificationPagerActivity::class.java, intent).setup().get()
        assertNotNull(settle { badges(second) == listOf(false) + all.drop(1) })
    }

    companion object {
        lateinit var store: BackendStore

        @JvmStatic
        @BeforeClass
        fun backend() {
            store = startBackend()
        }
    }
}
