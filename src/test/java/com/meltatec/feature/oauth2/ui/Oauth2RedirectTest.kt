/*
 * Drives the sign-in redirect screen through Robolectric: each test installs a browser, starts the
 * screen with a provider type and a client key, then sends the provider's redirect back as a new
 * intent and checks the result the screen closes with. The first test also reads the sign-in
 * request the screen started. The second test checks that a redirect address given by the caller
 * comes back unchanged. The backend is started once for the whole class.
 */
package com.meltatec.feature.oauth2.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.garlatec.android.installBrowser
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The sign-in redirect screen (manifest's Oauth2RedirectActivity, injected with the program's OAuth clients): it sends the user to the provider's sign-in page, and the provider's redirect back comes out as the screen's result. */
@RunWith(RobolectricTestRunner::class)
class Oauth2RedirectTest {
    @Test
    fun theProvidersRedirectCodeIsReturnedToTheCaller() {
        // The browser is installed before setup because the sign-in request is already among the
        // started activities when setup returns.
        installBrowser()
        val start = Intent().setClassName(RuntimeEnvironment.getApplication(), Oauth2RedirectActivity::class.java.name)
            .putExtra("type", "instagram").putExtra("key", "client-1")
        val controller = Robolectric.buildActivity(Oauth2RedirectActivity::class.java, start).setup()
        val screen = controller.get()
        // The provider's sign-in page is asked for (through AppAuth's authorization activity) with this client and the app's redirect address.
        val signIn = shadowOf(screen).nextStartedActivity
        assertNotNull(signIn)
        // Every extra's value is joined into one string and "\/" is unescaped, so the address
        // checks below match whether an extra holds the address as plain text or JSON-escaped.
        val request = signIn.extras!!.keySet().joinToString(" ") { signIn.extras!!.get(it).toString() }.replace("\\/", "/")
        assertTrue(request, "instagram.com/oauth/authorize" in request && "client-1" in request && "app.example" in request)

        // The provider redirects back to https://app.example/oauth2/instagram with the code.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/oauth2/instagram?code=abc123")))
        // settle polls whether the screen is finishing, with a limit of 40; the assertion after it
        // fails if the screen never closed.
        settle(40) { screen.isFinishing }
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("abc123", shadowOf(screen).resultIntent.getStringExtra("auth_code"))
        assertEquals("https://app.example/oauth2/instagram", shadowOf(screen).resultIntent.getStringExtra("redirect_uri"))
    }

    @Test
    fun theRedirectAddressTheCallerGaveIsReturned() {
        installBrowser()
        val start = Intent().setClassName(RuntimeEnvironment.getApplication(), Oauth2RedirectActivity::class.java.name)
            .putExtra("type", "google").putExtra("key", "client-1").putExtra("redirect_uri", "https://shop.example/oauth2/web")
        val controller = Robolectric.buildActivity(Oauth2RedirectActivity::class.java, start).setup()
        val screen = controller.get()
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/oauth2/web?code=abc123")))
        settle(40) { screen.isFinishing }
        assertEquals("abc123", shadowOf(screen).resultIntent.getStringExtra("auth_code"))
        assertEquals("https://shop.example/oauth2/web", shadowOf(screen).resultIntent.getStringExtra("redirect_uri"))
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            // The returned store is not kept, since these tests read nothing from it.
            startBackend()
        }
    }
}
