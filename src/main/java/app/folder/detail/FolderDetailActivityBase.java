package app.folder.detail;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.injection.BaseComposeActivity;

public abstract class FolderDetailActivityBase extends BaseComposeActivity implements wa0.b_2 {
    public volatile ta0.a_2 generatedComponent;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public ta0.f_2 savedStateHandleHolder = null;

    public FolderDetailActivityBase() {
        // Registered in the constructor because context-available listeners must be added before
        // onCreate to fire.
        addOnContextAvailableListener(new FolderDetailInjectListener(this));
    }

    public final ta0.a_2 componentManager() {
        // The volatile field lets the unlocked read see a fully built instance; the lock ensures
        // only one is created.
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new ta0.a_2(this);
                }
            }
        }
        return this.generatedComponent;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return sa0.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object n() {
        return componentManager().n();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without a wa0.b_2 application no holder is fetched, and the field stays null.
        if (getApplication() instanceof wa0.b_2) {
            ta0.f_2 createExtrasHolder = componentManager().b();
            this.savedStateHandleHolder = createExtrasHolder;
            if (createExtrasHolder.a()) {
                this.savedStateHandleHolder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ta0.f_2 creationExtrasHolder = this.savedStateHandleHolder;
        if (creationExtrasHolder != null) {
            // Drops the stored extras so the holder does not keep them past this activity.
            creationExtrasHolder.a = null;
        }
    }
}
