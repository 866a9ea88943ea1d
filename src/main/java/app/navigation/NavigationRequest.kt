/*
 * Describes an Intent to launch as an effect and builds the concrete Intent on demand through
 * toIntent. toIntent first turns dataUri into a base Intent. It then applies the MIME type and
 * flags, picks a target package or class, adds extras and, if asked, wraps the result in a
 * chooser. The companion factories cover common cases: a VIEW deeplink, a request built from a
 * DeeplinkTarget, and a plain-text share.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.deeplink.DeeplinkTarget
import app.effect3.Effect2
import app.util2.toBundleOf
import com.garlatec.android.R
import java.net.URISyntaxException

/**
 * Effect
 *
 */
class NavigationRequest(
    val action: Any?,
    val dataUri: String? = null,
    val packageName: String? = null,
    val className: String? = null,
    val mimeType: String? = null,
    val showChooser: Boolean = false,
    val flags: Int? = null,
    val extras: Map<String, Any?>? = null,
    val savedStateArgs: Map<String, Any> = emptyMap(),
    val callback: ActivityResultCallback<ActivityResult>? = null,
) : Effect2() {

    fun toIntent(context: Context): Intent {
        val parsedUri = dataUri?.let { Uri.parse(it) }
        // A URI with the "intent" scheme is parsed into a whole Intent, and a parse failure is
        // logged. When parsing yields nothing, a plain Intent with this request's action is used
        // instead.
        val intent = if (parsedUri?.scheme == "intent") {
            val intentParseResult = if (dataUri != null) {
                try {
                    Intent.parseUri(dataUri, 0)?.apply {
                        /* 문자열 "null" 로 들어온 액션은 비운다 */
                        if (action == "null") {
                            action = null
                        }
                        // A link may name a screen of this app, never another app's component or a selector
                        if (component?.packageName != context.packageName) component = null
                        selector = null
                    }
                } catch (e: URISyntaxException) {
                    LogUriError()(e)
                    null
                }
            } else {
                null
            }
            intentParseResult ?: Intent(action?.toString())
        } else if (parsedUri != null) {
            // Any other URI becomes the data of an Intent carrying the action, for example an
            // https link with ACTION_VIEW.
            Intent(action?.toString()).setData(parsedUri)
        } else {
            Intent(action?.toString())
        }

        // Intent.setType clears any data set above, so a request with both a dataUri and a
        // mimeType ends up with no data.
        if (mimeType != null) {
            intent.setType(mimeType)
        }

        if (flags != null) {
            // This replaces, rather than adds to, any flags that came from a parsed intent URI.
            intent.flags = flags
        }

        // Without an explicit package, a request stays in this app when it is VIEW on the app's
        // own scheme or its action has the fixed action prefix. Otherwise targetPackage is null,
        // and setPackage(null) clears any package a parsed URI brought.
        var targetPackage = packageName
        if (this.packageName == null) {
            if (action?.equals("android.intent.action.VIEW") == true
                && dataUri?.toString()?.startsWith(context.getString(R.string.scheme)) == true) {
                targetPackage = context.packageName
            } else {
                targetPackage = if (action?.toString()?.startsWith("com.meltatec.intent.action") == true)
                    context.packageName else null
            }
        }

        // className is resolved against targetPackage, or against this app's package when
        // targetPackage is null.
        if (className != null) {
            if (targetPackage != null) {
                intent.setClassName(targetPackage!!, className!!)
            } else {
                intent.setClassName(context.packageName, className!!)
            }
        } else {
            intent.setPackage(targetPackage)
        }

        if (extras != null) {
            intent.putExtras(extras.toBundleOf())
        }

        // The chooser wraps the fully built intent, so type, package and extras stay on the inner
        // intent.
        return if (showChooser) {
            Intent
                .createChooser(intent, null)
        } else {
            intent
        }
    }

    companion object DeeplinkFactory {
        /** Opens [uri] with ACTION_VIEW; the app's own scheme stays inside the app (see toIntent). */
        fun create(uri: String, extras: Map<String, Any?>? = null, flags: Int? = null): NavigationRequest {
            return NavigationRequest(action = Intent.ACTION_VIEW, dataUri = uri, flags = flags, extras = extras)
        }

        fun fromDeeplink(uri: String): NavigationRequest = create(uri)

        fun fromTarget(target: DeeplinkTarget, resultHandler: ActivityResultCallback<ActivityResult>? = null): NavigationRequest {
            // Map.plus copies target.params into a new map; the result callback travels with the
            // request to whatever launches it.
            return NavigationRequest(action = target.action, extras = target.params + emptyMap<String, Any>(), callback = resultHandler)
        }

        /**
         * Puts the text into EXTRA_TEXT of an ACTION_SEND with type text/plain, and always shows
         * it through a chooser.
         */
        fun shareText(text: String): NavigationRequest {
            return NavigationRequest(
                action = Intent.ACTION_SEND,
                showChooser = true,
                mimeType = "text/plain",
                extras = mapOf(Intent.EXTRA_TEXT to text))
        }
    }
}
