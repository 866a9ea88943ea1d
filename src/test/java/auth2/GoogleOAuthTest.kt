/*
 * Drives the OAuth redirect screen the way callers do: it is opened with a client type, a key and
 * an optional redirect address, and it then starts a sign-in activity. The test feeds a redirect
 * back with newIntent, waits for the screen to finish, and reads its result intent. The "google"
 * flow returns the code, the redirect address and the PKCE verifier. The "google_browser" flow
 * returns the whole callback URL, but only when the redirect's state matches the page it opened.
 */
package auth2

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.garlatec.android.installBrowser
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.meltatec.feature.oauth2.ui.Oauth2RedirectActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Google sign-in through the redirect screen (manifest's Oauth2RedirectActivity with the program's "google" and "google_browser" clients). */
@RunWith(RobolectricTestRunner::class)
class GoogleOAuthTest {
    /**
     * This builds a fresh redirect screen through setup, which runs create, start and resume. When
     * redirect is left out, "redirect_uri" is put as a null string extra.
     */
    private fun open(type: String, key: String, redirect: String? = null) =
        Robolectric.buildActivity(
            Oauth2RedirectActivity::class.java,
            Intent().setClassName(RuntimeEnvironment.getApplication(), Oauth2RedirectActivity::class.java.name)
                .putExtra("type", type).putExtra("key", key).putExtra("redirect_uri", redirect)
        ).setup()

    @Test
    fun googleSignInAsksForOfflineConsentAndReturnsTheCodeWithItsVerifier() {
        // A browser is installed before the screen is opened, because opening the screen starts a
        // page right away.
        installBrowser()
        val controller = open("google", "google-client-1")
        val screen = controller.get()
        // Google's authorization page is asked for with the client, the default YouTube scopes, forced consent and offline access (PKCE).
        val signIn = shadowOf(screen).nextStartedActivity
        assertNotNull(signIn)
        // All intent extras are joined into one text, and JSON-escaped slashes are turned back
        // into "/", so the URL and quoted parameter checks below can use plain substring tests.
        val request = signIn.extras!!.keySet().joinToString(" ") { signIn.extras!!.get(it).toString() }.replace("\\/", "/")
        assertTrue(request, "accounts.google.com/o/oauth2/auth" in request && "google-client-1" in request)
        assertTrue(request, "youtube.readonly" in request && "\"consent\"" in request && "offline" in request && "codeVerifier" in request)

        // Google redirects back with the code: the caller gets it with the verifier the request used.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/oauth2/google?code=g-code-7")))
        // This waits for the screen to close itself after handling the redirect, then checks the
        // result that it set.
        settle(40) { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val result = shadowOf(screen).resultIntent
        assertEquals("g-code-7", result.getStringExtra("auth_code"))
        // No redirect was passed to open(), so this address comes from the incoming redirect with
        // its query removed.
        assertEquals("https://shop.example/oauth2/google", result.getStringExtra("redirect_uri"))
        // The verifier is 86 characters long, and it must also appear in the request text, which
        // shows that the verifier returned is the one the request sent.
        assertTrue(result.getStringExtra("code_verifier")!!.let { it.length == 86 && it in request })
    }

    @Test
    fun browserSignInReturnsOnlyARedirectThatMatchesTheCallbackAndState() {
        installBrowser()
        val page = "https://accounts.example/signin?client=c1&state=s-42"
        val callback = "https://app.example/oauth2/google_browser"
        // The sign-in page opens in the browser.
        val good = open("google_browser", page, callback)
        // The browser flow starts the key unchanged as the data URI of the started activity.
        assertEquals(page, shadowOf(good.get()).nextStartedActivity.dataString)
        good.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("$callback?code=b1&state=s-42")))
        settle(40) { good.get().isFinishing }
        // The callback URL is returned whole, with its code and state, for the caller to read.
        assertEquals("$callback?code=b1&state=s-42", shadowOf(good.get()).resultIntent.getStringExtra("callback_url"))

        // A redirect with another state is not the answer to this request.
        val forged = open("google_browser", page, callback)
        forged.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("$callback?code=b2&state=other")))
        settle(40) { forged.get().isFinishing }
        // The result of settle is ignored, so finishing is asserted here: a state mismatch still
        // closes the screen, but with no callback_url.
        assertTrue(forged.get().isFinishing)
        assertNull(shadowOf(forged.get()).resultIntent.getStringExtra("callback_url"))
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            startBackend()
        }
    }
}
