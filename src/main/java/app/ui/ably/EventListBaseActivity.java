package app.ui.ably;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.injection.BaseComposeActivity;

public abstract class EventListBaseActivity extends BaseComposeActivity implements wa0.b_2 {
    public volatile ta0.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public ta0.f_2 componentHolder;

    public EventListBaseActivity() {
        addOnContextAvailableListener(new ActivityContextListener(this));
    }

    /**
     * Double-checked lazy creation; the volatile field keeps other threads from seeing a partly
     * built manager.
     */
    public final ta0.a_2 getComponentManager() {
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return sa0.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object n() {
        return getComponentManager().n();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is set up only when the application also implements wa0.b_2; otherwise
        // componentHolder stays null.
        if (getApplication() instanceof wa0.b_2) {
            ta0.f_2 holder = getComponentManager().b();
            this.componentHolder = holder;
            if (holder.a()) {
                this.componentHolder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ta0.f_2 holder = this.componentHolder;
        // Null when onCreate skipped setup; otherwise the stored creation extras are dropped here.
        if (holder != null) {
            holder.a = null;
        }
    }
}
