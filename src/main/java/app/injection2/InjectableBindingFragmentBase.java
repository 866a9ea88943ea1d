package app.injection2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.j1_2;

import app.ui3.BindingFragment;

/**
 * Subclasses must be LikeTabFragment, because onAttach casts this to that type before injecting.
 */
public abstract class InjectableBindingFragmentBase<BIND extends p8.a_2> extends BindingFragment<BIND> implements wa0.b_2 {
    public boolean disableGetContext;
    public ta0.h_2 contextWrapper;
    public volatile ta0.e_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // With no host context this returns null, unless the flag set in initContextWrapper asks
        // to keep the wrapper.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final j1_2 getDefaultViewModelProviderFactory() {
        return sa0.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object n() {
        // Double-checked locking: the volatile field plus the lock create exactly one manager,
        // even with concurrent callers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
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
        initContextWrapper();
        // Either onAttach overload may run first, and the flag keeps injection to a single run.
        if (!this.injected) {
            this.injected = true;
            ((ViewModelInjector) n()).inject((LikeTabFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater see a ta0.h_2 context built around this fragment,
        // not the bare one.
        return onGetLayoutInflater.cloneInContext(new ta0.h_2(onGetLayoutInflater, this));
    }

    public final void initContextWrapper() {
        // The wrapper and the flag are fixed from the first context seen; later attaches never
        // replace them.
        if (this.contextWrapper == null) {
            this.contextWrapper = new ta0.h_2(super.getContext(), this);
            this.disableGetContext = qa0.a_2.a(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ta0.h_2 fragmentContextWrapper = this.contextWrapper;
        // A second attach must reuse the activity the wrapper was built from.
        wa0.c_2.a(fragmentContextWrapper == null || ta0.e_2.b(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((ViewModelInjector) n()).inject((LikeTabFragment) this);
        }
    }
}
