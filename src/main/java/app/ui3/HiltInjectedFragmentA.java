package app.ui3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

/**
 * Base for one sheet fragment that takes its dependencies from the object returned by n(). Attach
 * casts this to RecommendBottomSheetFragment, so any other subclass fails there.
 */
public abstract class HiltInjectedFragmentA extends BaseComposeSheetFragment implements wa0.b_2 {
    public ta0.h_2 componentContext;
    /**
     * Volatile so that the double-checked creation in n() gives other threads a fully built
     * manager.
     */
    public volatile ta0.e_2 componentManager;
    public final Object componentLock = new Object();
    public boolean contextInjected;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and qa0.a_2.a did not approve one.
        // Otherwise the wrapper is still returned after detach.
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
                // Checked again under the lock so that two threads never both create a manager.
                if (this.componentManager == null) {
                    this.componentManager = new ta0.e_2(this);
                }
            }
        }
        return this.componentManager.n();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentContext();
        // Both onAttach overloads can run for one attach. This flag keeps the registration to one
        // call per instance.
        if (!this.injected) {
            this.injected = true;
            ((CallbackRegistrar) this.n()).setCallback((RecommendBottomSheetFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle _internalArgs) {
        LayoutInflater inflater = super.onGetLayoutInflater(_internalArgs);
        return inflater.cloneInContext(new ta0.h_2(inflater, this));
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new ta0.h_2(super.getContext(), this);
            // Computed once, from the base context present when the wrapper is first built.
            this.contextInjected = qa0.a_2.a(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ta0.h_2 contextWrapper = this.componentContext;
        // If a wrapper exists, its base must be this same activity. Otherwise wa0.c_2.a receives
        // false together with this message.
        wa0.c_2.a(
            contextWrapper == null || ta0.e_2.b(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        this.ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((CallbackRegistrar) this.n()).setCallback((RecommendBottomSheetFragment) this);
        }
    }
}
