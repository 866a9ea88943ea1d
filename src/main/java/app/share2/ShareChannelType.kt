package app.share2

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.garlatec.android.R

/**
 * The channels of the share sheet, in the order its grid shows them. The share click handler
 * dispatches by ordinal (0 copies the link, 1-2 and 4-5 send it to one app, 3 is the story
 * sticker, 6 the system chooser) and sends the name as the link's "from" parameter.
 */
enum class ShareChannelType(@DrawableRes val icon: Int, @StringRes val label: Int) {
    COPY_LINK(R.drawable.icon_share_link, R.string.share_copy_link),
    KAKAO_TALK(R.drawable.icon_share_kakao, R.string.share_kakao),
    INSTAGRAM(R.drawable.icon_share_instagram, R.string.share_instagram),
    INSTAGRAM_STORY(R.drawable.icon_share_instagram_story, R.string.share_instagram_story),
    TWITTER(R.drawable.icon_share_twitter, R.string.share_twitter),
    FACEBOOK_MESSENGER(R.drawable.icon_share_messenger, R.string.share_messenger),
    MORE(R.drawable.icon_share_more, R.string.share_more),
}
