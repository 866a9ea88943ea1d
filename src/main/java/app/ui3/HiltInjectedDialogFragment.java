package app.ui3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

/**
 * Dialog base whose methods, apart from n() and the factory, are not final. An override of
 * injectOnce must keep the single-call rule.
 */
public abstract class HiltInjectedDialogFragment extends ComposeFragment implements wa0.b_2 {
    public ta0.h_2 componentContext;
    /**
     * Volatile so that the double-checked creation in n() publishes a complete manager.
     */
    public volatile ta0.e_2 componentManager;
    public final Object componentLock = new Object();
    public boolean contextInjected;
    public boolean injected = false;

    @Override
    public Context getContext() {
        // Null only without a base context and without prior approval from qa0.a_2.a.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        this.ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return sa0.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object n() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Re-checked under the lock so the manager is created once.
                if (this.componentManager == null) {
                    this.componentManager = new ta0.e_2(this);
                }
            }
        }
        return this.componentManager.n();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentContext();
        this.injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle _internalArgs) {
        LayoutInflater inflater = super.onGetLayoutInflater(_internalArgs);
        return inflater.cloneInContext(new ta0.h_2(inflater, this));
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new ta0.h_2(super.getContext(), this);
            // Computed when the wrapper is created, and never again.
            this.contextInjected = qa0.a_2.a(super.getContext());
        }
    }

    /**
     * Requires this to be a WebViewFragment and the result of n() to implement
     * OnWebViewChangeListener.
     */
    public void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            ((OnWebViewChangeListener) this.n()).onChange((WebViewFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ta0.h_2 contextWrapper = this.componentContext;
        // An existing wrapper must wrap this activity. Otherwise the condition is false.
        wa0.c_2.a(
            contextWrapper == null || ta0.e_2.b(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        this.ensureComponentContext();
        this.injectOnce();
    }
}
