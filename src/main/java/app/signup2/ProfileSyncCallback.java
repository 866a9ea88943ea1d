/*
 * Ignores the map it receives; each call triggers registerMobile on the view model and then
 * returns Unit.
 */
package app.signup2;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProfileSyncCallback implements Function1<Map<String, Object>, Unit> {
    public final RegisterMobileViewModel viewModel;

    public ProfileSyncCallback(RegisterMobileViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke(Map<String, Object> map) {
        this.viewModel.registerMobile();
        return Unit.INSTANCE;
    }
}
