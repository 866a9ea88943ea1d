package channel

/**
 * A sign-in channel: the app's own email account or a social login. [value] is the channel's
 * code in the sign API's paths and in a registered member's list of channels.
 */
enum class SignChannel(val value: String) {
    EMAIL("email"),
    KAKAO("kakao"),
    NAVER("naver"),
    FACEBOOK("facebook"),
    APPLE("apple");

    val code: String
        get() = value

    companion object {
        /** The channel whose code or name is [value], in any case. */
        fun from(value: String): SignChannel =
            entries.firstOrNull { it.value.equals(value, ignoreCase = true) || it.name.equals(value, ignoreCase = true) }
                ?: throw IllegalArgumentException("No sign channel $value")

        fun fromValue(value: String): SignChannel = from(value)

        fun toSignChannel(value: String): SignChannel = from(value)
    }
}
