/*
 * Wraps a view action and a view as a suspend function that always runs the action with the KAKAO
 * channel.
 */
package app.signup

import android.view.View
import channel.SignChannel
class ViewActionSuspendLambda(private val viewAction: (View, SignChannel) -> Unit,
    private val view: View) : suspend () -> Unit {
    override suspend fun invoke() = viewAction(view, SignChannel.KAKAO)
}
