/*
 * Exposes the receiver's reload as a no-argument callback.
 */
package app.eventlist

import app.main.PromotionViewModel

fun ReloadAction(receiver: PromotionViewModel): () -> Unit = receiver::reload
