/*
 * Confirm handler. It clears the loading flag, then passes the current boolean flag and a fresh
 * StreamStartAction to onConfirm, which decides what to do with them.
 */
package live.ui;

import com.meltatec.feature.ralnenia_live.domain.entity.CalvaNoCampaign;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableState;
import app.live.ui.StreamController;

public final class ConfirmAction implements Function0 {
    public final Function2 onConfirm;
    public final MutableState loadingState;
    public final MutableState flagState;
    public final StreamController uiState;
    public final CalvaNoCampaign campaign;

    public ConfirmAction(Function2 onConfirm, MutableState loadingState, MutableState flagState, StreamController uiState, CalvaNoCampaign campaign) {
        this.onConfirm = onConfirm;
        this.loadingState = loadingState;
        this.flagState = flagState;
        this.uiState = uiState;
        this.campaign = campaign;
    }

    @Override
    public final Object invoke() {
        // Loading is cleared before onConfirm runs, so the callback already sees it off.
        this.loadingState.setValue(false);
        // The flag is read when invoke runs, not when this object was built. The state must hold a
        // Boolean.
        boolean booleanValue = ((Boolean) this.flagState.getValue()).booleanValue();
        StreamController streamController = this.uiState;
        CalvaNoCampaign calvaNoCampaign = this.campaign;
        // A new StreamStartAction is made on each call from the stored controller and campaign. It
        // is handed to onConfirm as the second argument and is not run here.
        StreamStartAction streamStartAction = new StreamStartAction(streamController, calvaNoCampaign);
        this.onConfirm.invoke(Boolean.valueOf(booleanValue), streamStartAction);
        return Unit.INSTANCE;
    }
}
