package app.nativead

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

@Composable
fun NativeAd(nativeAd: NativeAd, modifier: Modifier, content: @Composable () -> Unit)
{
    val context = LocalContext.current
    // The user can use any Composable UI to add assets (title, description, media, buttons etc.) to the native ad view.
    val composeView = remember { ComposeView(context) }
    // The call-to-action view is set once, when the view is created. Binding the ad and attaching
    // the content happen on every update.
    AndroidView(factory = { context ->
        NativeAdView(context).apply {
            // To finish creating the `NativeAdView`, set the call-to-action view.
            callToActionView = composeView
        }
    }, modifier = modifier, update = { view ->
        view.setNativeAd(nativeAd)
        // In the AndroidView `update` block, remove any previous assets and invoke `addView()` to add the child asset
        // Composables of this NativeAdView.
        view.removeAllViews()
        view.addView(composeView)
        composeView.setContent(content)
    })
}
