package app.ui3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

/**
 * Base for one sheet fragment. Attach casts this to ShareSheetContent and the result of n() to
 * ProfileRegistrar.
 */
public abstract class HiltInjectedFragmentC extends BaseComposeSheetFragment implements wa0.b_2 {
    public ta0.h_2 componentContext;
    /**
     * Volatile so that the lock-free first read in n() never sees a half-built manager.
     */
    public volatile ta0.e_2 componentManager;
    public final Object componentLock = new Object();
    public boolean contextInjected;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Null only while there is no base context and no approval from qa0.a_2.a. Otherwise the
        // same wrapper is returned.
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
                // Re-checked under the lock, so only one manager is ever assigned.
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
        // Either onAttach overload may arrive first. Injection runs on the first call only.
        if (!this.injected) {
            this.injected = true;
            ((ProfileRegistrar) this.n()).inject((ShareSheetContent) this);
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
            // Fixed at first wrapper creation. It is not recomputed on a later attach.
            this.contextInjected = qa0.a_2.a(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ta0.h_2 contextWrapper = this.componentContext;
        // An existing wrapper must be based on this activity. A mismatch gives wa0.c_2.a a false
        // condition.
        wa0.c_2.a(
            contextWrapper == null || ta0.e_2.b(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        this.ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((ProfileRegistrar) this.n()).inject((ShareSheetContent) this);
        }
    }
}
