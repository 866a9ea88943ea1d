package signicon

import androidx.annotation.DrawableRes
import channel.SignChannel
import com.garlatec.android.R

/** The sign-in channel's icon, the same drawables the sign-up screens show for each channel. */
@get:DrawableRes
val SignChannel.iconResId: Int
    get() = when (this) {
        SignChannel.EMAIL -> R.drawable.icon_new_email
        SignChannel.KAKAO -> R.drawable.icon_kakao_small
        SignChannel.NAVER -> R.drawable.icon_new_naver
        SignChannel.FACEBOOK -> R.drawable.icon_new_facebook
        SignChannel.APPLE -> R.drawable.icon_new_apple
    }
