/*
 * One Function1 that chooses its behaviour by kind. Kind 0 starts ExternalLaunchCoroutine in the
 * AblyBridgeActivity view model's scope with a feedback string. Any other kind looks up a sticker
 * by id in a StoryViewerDetail and, when that sticker is a Prompt, asks the StoryView to start
 * editing it. The fields first and second hold the captured objects for the chosen kind, so their
 * types must match kind or the casts throw ClassCastException.
 */
package app.injection;

import android.app.PendingIntent;

import com.garlatec.android.ui.activity.AblyBridgeActivity;
import com.garlatec.android.ui.activity.AblyBridgeActivity.ExternalLaunchCoroutine;
import com.meltatec.feature.ralnenia_live_story.domain.model.StickerContent;

import story.StoryViewerDetail;

import kotlinx.coroutines.BuildersKt;
import app.lorsadex.presenter.PromptEditorCallbacks;
import app.lorsadex.presenter.StoryView;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DispatchingFunction1 implements Function1<Object, Object> {
    public final Object first;
    public final Object second;
    public final int kind;

    /**
     * Argument order is kind, first, second; each branch casts first and second to its own
     * expected types.
     */
    public DispatchingFunction1(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 0:
                ((Boolean) value).booleanValue();
                AblyBridgeActivity activity = (AblyBridgeActivity) first;
                String prefilledFeedback = (String) second;

                try {
                    // The launch may fail with a CanceledException it does not declare.
                    if (false) {
                        throw (PendingIntent.CanceledException) null;
                    }
                    // launch$default with mask 3 keeps the default context and start mode, so the
                    // coroutine is scheduled on the scope's own context and invoke returns Unit
                    // without waiting for it.
                    kotlinx.coroutines.BuildersKt.launch$default(activity.getViewModel().scope, null, null, new ExternalLaunchCoroutine(activity, prefilledFeedback, null), 3, null);
                } catch (PendingIntent.CanceledException e) {
                }
                return Unit.INSTANCE;

            default:
                // Other kinds expect a Long sticker id; a null value throws NullPointerException
                // while it is unboxed.
                Long stickerId = ((Long) value).longValue();
                StoryViewerDetail detail = (StoryViewerDetail) first;
                PromptEditorCallbacks callbacks = (StoryView) second;

                Iterable<?> stickers = (Iterable<?>) detail.stickers;
                Iterator<?> iterator = stickers.iterator();

                Object matchingSticker = null;

                // The scan stops at the first sticker whose id equals stickerId, so duplicate ids
                // resolve to the earliest entry. An empty list or no match leaves matchingSticker
                // null. Every element must be a StickerContent or the cast throws.
                while (iterator.hasNext()) {
                    Object sticker = iterator.next();
                    StickerContent content = (StickerContent) sticker;
                    long id = content.getId();
                    if (id == stickerId.longValue()) {
                        matchingSticker = sticker;
                        break;
                    }
                }

                StickerContent.Prompt promptSticker = null;
                // instanceof is false for null, so a missing sticker and a non-Prompt sticker both
                // fall through to a plain Unit return.
                if (matchingSticker instanceof StickerContent.Prompt) {
                    promptSticker = (StickerContent.Prompt) matchingSticker;
                }

                Unit result2;
                if (promptSticker == null) {
                    result2 = Unit.INSTANCE;
                } else {
                    // Example: id 7 matching a Prompt sticker opens the editor with that sticker's
                    // id and prompt text.
                    callbacks.startEditing(promptSticker.getId(), promptSticker.getPromptText());
                    result2 = Unit.INSTANCE;
                }
                return result2;
        }
    }
}
