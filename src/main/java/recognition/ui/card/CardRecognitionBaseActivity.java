package recognition.ui.card;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.j1_2;

import app.activity.EffectActivity;

public abstract class CardRecognitionBaseActivity extends EffectActivity implements wa0.b_2 {
    public volatile ta0.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public ta0.f_2 savedStateHolder;

    public CardRecognitionBaseActivity() {
        super();
        // The listener is registered in the constructor so it is in place before any
        // context-available callback can fire.
        addOnContextAvailableListener(new CardRecognitionContextListener(this));
    }

    @Override
    public final Object n() {
        return getComponentManager().n();
    }

    @Override
    public final j1_2 getDefaultViewModelProviderFactory() {
        return sa0.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    public final ta0.a_2 getComponentManager() {
        // Double-checked locking on a volatile field means only one component manager is ever
        // created, even with concurrent callers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ta0.a_2(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Application application = getApplication();
        // Holder setup only happens when the application implements wa0.b_2. Otherwise
        // savedStateHolder stays null.
        if (application instanceof wa0.b_2) {
            ta0.f_2 creationExtrasHolder = getComponentManager().b();
            this.savedStateHolder = creationExtrasHolder;
            // Hand the default creation extras to the holder when it needs them.
            if (creationExtrasHolder.a()) {
                this.savedStateHolder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ta0.f_2 creationExtrasHolder = this.savedStateHolder;
        // The null check covers activities whose onCreate skipped the holder setup.
        if (creationExtrasHolder != null) {
            creationExtrasHolder.a = null;
        }
    }
}
