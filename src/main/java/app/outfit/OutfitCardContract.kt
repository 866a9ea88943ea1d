/*
 * Combines dialog actions and state with a card thumbnail URL.
 */
package app.outfit

import app.dialog2.DialogActions
import app.dialog2.DialogState

interface OutfitCardContract : DialogActions, DialogState {
    val thumbnailUrl: String
}
