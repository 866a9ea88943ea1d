package app.melmevia;

import com.garlatec.android.ui.activity.melmevia.MelmeViaActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ContextAvailableListener implements OnContextAvailableListener {
    public final BaseComposeActivity owner;

    public ContextAvailableListener(BaseComposeActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag keeps injection to one run even if the context becomes available again. The
        // cast requires owner to be a MelmeViaActivity.
        if (!owner.injected) {
            owner.injected = true;
            ((MelmeViaInjector) owner.generatedComponent()).inject((MelmeViaActivity) owner);
        }
    }
}
