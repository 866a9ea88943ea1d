package app.coupon.list

/**
 * The steps of the photo flow's back stack; saved and restored by name (see BackStackSaveFunction).
 */
enum class BackStackStep {
    Picker,
    MediaPicker,
    Camera,
    Capture,
    Editor,
}
