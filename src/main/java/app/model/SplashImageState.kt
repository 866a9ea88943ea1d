package app.model

/**
 * What the splash screen shows (app.splash.SplashScreen): null while the default logo sequence
 * runs, [Default] for the plain logo once an image could not be shown, else the image of the
 * splash the backend scheduled for now.
 */
sealed interface SplashImageState {
    /** The plain logo, without the start sequence. */
    data object Default : SplashImageState

    /** An image card under the logo, with optional texts above and below it. */
    data class Advertisement(
        val imageUrl: String,
        val title: String?,
        val description: String?,
    ) : SplashImageState

    /** The brand's colors, its logo image and a material image. */
    data class BrandedLogo(
        val imageUrl: String,
        val logoUrl: String?,
        val title: String?,
        val description: String?,
        val backgroundColor: String?,
        val textColor: String?,
    ) : SplashImageState

    /** The app's logo expanding from the theme colors to the brand's colors over a material image. */
    data class BrandedMotion(
        val imageUrl: String,
        val title: String?,
        val description: String?,
        val backgroundColor: String?,
        val textColor: String?,
        val animate: Boolean,
    ) : SplashImageState
}
