package app.ui3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

/**
 * Base for one sheet fragment. Attach casts this to SortingFragment and the result of n() to
 * SheetCallbackRegistrar.
 */
public abstract class HiltInjectedFragmentD extends BaseComposeSheetFragment implements wa0.b_2 {
    public ta0.h_2 componentContext;
    /**
     * Volatile, which the double-checked creation in n() needs for safe publication.
     */
    public volatile ta0.e_2 componentManager;
    public final Object componentLock = new Object();
    public boolean contextInjected;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Null only when the base context is gone and qa0.a_2.a never approved it.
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
                // A second check inside the lock prevents a duplicate manager.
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
        // Keeps injection to once, since both attach overloads reach this point.
        if (!this.injected) {
            this.injected = true;
            ((SheetCallbackRegistrar) this.n()).inject((SortingFragment) this);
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
            // Set once, from the base context seen at wrapper creation.
            this.contextInjected = qa0.a_2.a(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ta0.h_2 contextWrapper = this.componentContext;
        // A kept instance attached to another activity makes the condition false.
        wa0.c_2.a(
            contextWrapper == null || ta0.e_2.b(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        this.ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((SheetCallbackRegistrar) this.n()).inject((SortingFragment) this);
        }
    }
}
