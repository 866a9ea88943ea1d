package app.photopicker

/**
 * The receiver a photo effect carries to whoever answers it ([app.navigation.CallbackEffect.WithCallback]).
 */
interface PhotoCallback
