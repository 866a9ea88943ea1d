package app.deeplink2

/**
 * Chooses the Korean particle ("로" or "으로") that follows the given word.
 */
object KoreanParticles {
    @JvmStatic
    fun chooseParticle(target: String): String {
        if (target.isEmpty()) return ""

        val lastChar = target.last()
        val lastCharCode = lastChar.code
        val base = 0xAC00
        // Example: '강' is 0xAC15, 21 % 28 = 21, so "으로". '갈' gives 8, so "로". Characters below
        // 0xAC00 give a remainder of zero or less and get "로".
        val value = lastCharCode - base

        // Final consonant index of a Hangul syllable; 0 means none and 8 is ㄹ, both take "로"
        val jongseongIndex = value % 28
        return if (jongseongIndex > 0 && jongseongIndex != 8) "으로" else "로"
    }
}
