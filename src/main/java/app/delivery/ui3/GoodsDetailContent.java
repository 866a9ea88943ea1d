package app.delivery.ui3;

import androidx.compose.ui.Modifier;

import affiliate.viewmodel.AiContentFloatingUiState;
import affiliate.viewmodel.FloatingUiHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Replays GoodsDetailBottomLayoutKt.bottomOverFloatingLayout for the Compose runtime. Eight
 * Function0 callbacks, the affiliate floating UI, its AiContentFloatingUiState, a Modifier and the
 * changed flags are all captured at construction, and invoke forwards them with the Composer it
 * receives, so a replay shows exactly the state of the original call.
 */
public final class GoodsDetailContent implements Function2 {
    public final FloatingUiHost.AffiliateFloatingUi bottomOverFloatingLayout;
    public final Modifier onSendEvent;
    public final int changedFlags;
    public final AiContentFloatingUiState bottomSheetState;
    public final Function0 onError;
    public final Function0 onSuccess;
    public final Function0 state;
    public final Function0 startLink;
    public final Function0 onNoneLogin;
    public final Function0 onSkip;
    public final Function0 showBottomSheet;
    public final Function0 startLogin;

    /**
     * Parameters follow the layout's argument order exactly, starting with startLink and state and
     * ending with onSendEvent and the flags. Adding or moving one means editing this and invoke
     * together.
     */
    public GoodsDetailContent(Function0 startLink, Function0 state, FloatingUiHost.AffiliateFloatingUi bottomOverFloatingLayout, AiContentFloatingUiState bottomSheetState, Function0 showBottomSheet, Function0 startLogin, Function0 onError, Function0 onNoneLogin, Function0 onSkip, Function0 onSuccess, Modifier onSendEvent, int changedFlags) {
        this.startLink = startLink;
        this.state = state;
        this.bottomOverFloatingLayout = bottomOverFloatingLayout;
        this.bottomSheetState = bottomSheetState;
        this.showBottomSheet = showBottomSheet;
        this.startLogin = startLogin;
        this.onError = onError;
        this.onNoneLogin = onNoneLogin;
        this.onSkip = onSkip;
        this.onSuccess = onSuccess;
        this.onSendEvent = onSendEvent;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // Only one changed word is forwarded. It is the stored one ORed with 1, the force bit,
        // after updateChangedFlags; the changed value passed to invoke is read and dropped.
        GoodsDetailBottomLayoutKt.bottomOverFloatingLayout(this.startLink, this.state, this.bottomOverFloatingLayout, this.bottomSheetState, this.showBottomSheet, this.startLogin, this.onError, this.onNoneLogin, this.onSkip, this.onSuccess, this.onSendEvent, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
