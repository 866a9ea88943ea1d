package app.camera.ui

import android.net.Uri
import android.view.View
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.ui.Modifier
import app.story.ui.CloseDialog
import app.story.ui.SideActionBar
import app.story.ui.UploadStoryButton
import com.meltatec.feature.ralnenia_live_story.domain.model.StickerContent
import java.util.WeakHashMap
import o2.b4_2

class StoryAnimatedContent(
    val onBack: () -> Unit,
    val isRefreshing: Boolean,
    val stories: List<StickerContent>,
    val onPrevious: () -> Unit,
    val onNext: () -> Unit,
    val onReply: () -> Unit,
    val showHeader: Boolean,
    val showFooter: Boolean,
    val showProgress: Boolean,
    val showControls: Boolean,
    val onLike: () -> Unit,
    val onShare: () -> Unit,
    val isMuted: Boolean,
    val isPaused: Boolean,
    val onProfileClick: () -> Unit,
    val mediaUri: Uri?
) : (o1.j0_2, o2.j_2, Int) -> Unit {
    override fun invoke(animatedVisibilityScope: o1.j0_2, composer: o2.j_2, i: Int) {
        val companion = Modifier.Companion.b
        val modifier = SizeKt.d(companion, 1.0f)
        val measurePolicy = w1.h_2.d(a3.d_2.a_2.a, false)
        val compoundKeyHash = composer.K()
        val localMap = composer.d()
        val materialized = androidx.compose.ui.c_2.c(modifier, composer)
        // Emit the box layout node
        val constructor = z3.e_2.a_2.b_4
        if (composer.v() == null) {
            o2.h_2.b()
        }
        composer.i()
        if (composer.t()) {
            composer.J(constructor)
        } else {
            composer.e()
        }
        b4_2.a(measurePolicy, z3.e_2.a_2.f, composer)
        b4_2.a(localMap, z3.e_2.a_2.e_4, composer)
        val setCompositeKeyHash = z3.e_2.a_2.g
        // The key hash is applied again when composer.t() is true or when composer.F() no longer
        // matches the hash read earlier.
        if (composer.t() || composer.F() != compoundKeyHash) {
            com.facebook.appevents.r_2.a(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
        }
        b4_2.a(materialized, z3.e_2.a_2.d_4, composer)
        val boxScope = BoxScopeInstance.a
        // The children are emitted in this order, after the measure policy, local map and modifier
        // are applied and before composer.f().
        CloseDialog.Content(0, SizeKt.f(boxScope.align(companion, a3.d_2.a_2.b), 1.0f), onBack, composer)
        // Adding a Unique sticker is blocked while refreshing or once any Unique is in the list;
        // an empty list allows it.
        val canAddUnique = !isRefreshing && stories.none { it is StickerContent.Unique }
        // Unlike the Unique check, this one ignores isRefreshing and only blocks when a Single is
        // already present.
        val canAddSingle = stories.none { it is StickerContent.Single }
        val topEnd = boxScope.align(companion, a3.d_2.a_2.c)
        val v: WeakHashMap<View, w1.h2_2> = w1.h2_2.v
        // Only the second of the four offsets, 48, is non-zero here.
        val controlsModifier = PaddingKt.j(w1.i2_2.a(topEnd, w1.h2_2.a_2.c(composer).f), 0.0f, 48.0f, 0.0f, 0.0f, 13)
        SideActionBar.Content(onPrevious, onNext, onReply, canAddUnique, canAddSingle, controlsModifier, showHeader, showFooter, showProgress, showControls, onLike, composer, 0)
        val footerModifier = SizeKt.f(boxScope.align(companion, a3.d_2.a_2.h), 1.0f)
        UploadStoryButton.Content(onShare, isMuted, isPaused, footerModifier, onProfileClick, mediaUri, composer, 3072)
        composer.f()
    }
}
