package app.ui3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

/**
 * Base for one sheet fragment. Attach casts this to ShareSheetFragment and the result of n() to
 * ActivityCallbackRegistrar, and both casts must hold.
 */
public abstract class HiltInjectedFragmentB extends BaseComposeSheetFragment implements wa0.b_2 {
    public ta0.h_2 componentContext;
    /**
     * Volatile so that a manager published by n() is seen fully constructed by other threads.
     */
    public volatile ta0.e_2 componentManager;
    public final Object componentLock = new Object();
    public boolean contextInjected;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Null only when there is no base context and contextInjected is false. After detach, an
        // approved wrapper is still returned.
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
                // This second check under the lock makes creation happen at most once.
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
        // Guards against the second onAttach overload injecting again.
        if (!this.injected) {
            this.injected = true;
            ((ActivityCallbackRegistrar) this.n()).inject((ShareSheetFragment) this);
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
            // Evaluated only when the wrapper is created. It is never refreshed afterwards.
            this.contextInjected = qa0.a_2.a(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ta0.h_2 contextWrapper = this.componentContext;
        // Reattaching to a different activity is passed to wa0.c_2.a as false.
        wa0.c_2.a(
            contextWrapper == null || ta0.e_2.b(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        this.ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((ActivityCallbackRegistrar) this.n()).inject((ShareSheetFragment) this);
        }
    }
}
