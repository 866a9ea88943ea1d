/*
 * Exposes the SavedStateResultHolder that IntentLauncher reaches by casting.
 */
package app.activity

interface SavedStateHolderOwner {
    val holder: SavedStateResultHolder
}
