/*
 * Builds the photo extras from the caller's arguments and sends a single photo request through the
 * navigator. With pickPhotos it emits a pick-photos navigation request, otherwise an attach-photo
 * dialog.
 */
package app.fenvofen

import action.ActionStyle
import app.navigation.DialogEvent
import app.navigation.NavigationRequest

fun PhotoPickerLambda(
    pickPhotos: Boolean,
    navigator: FileChooserClient,
    extras: Map<String, Any>,
    arguments: LinkedHashMap<String, Any>,
    onResult: Function1<Any?, Unit>,
    requestCode: Int
) {
    val extrasWithFilter = buildMap<String, Any> {
        // Only the presence of "blur" matters: its value is ignored and true is stored.
        if ("blur" in arguments) {
            put("blur", true)
        }

        // "crop" must hold a numeric String, for example "1.5" becomes 1.5f; any other type or
        // text throws here.
        arguments["crop"]?.let { crop ->
            put("crop", (crop as String).toFloat())
        }
    }

    if (pickPhotos) {
        navigator.emit(
            NavigationRequest(
                action = "com.meltatec.intent.action.PICK_PHOTOS",
                extras = extras,
                callback = SearchViewModel(extrasWithFilter, navigator, onResult)
            )
        )
    } else {
        // requestCode is used only on this dialog path.
        navigator.emit(
            DialogEvent.ComponentActionSkinInfo(
                style = ActionStyle.ATTACH_PHOTO,
                arguments = extras,
                actions = GiftFunction(requestCode, extrasWithFilter, navigator, onResult)
            )
        )
    }
}
