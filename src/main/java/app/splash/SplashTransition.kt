package app.splash

/**
 * How the splash logo turns into the title: SEQUENCE shows the logo, then the title after 500ms;
 * LOGO keeps the logo; SLOGAN starts on the title.
 */
enum class SplashTransition {
    SEQUENCE,
    LOGO,
    SLOGAN,
}
