/*
 * Hilt base for the goods bottom sheet. It wraps the host context in a FragmentContextWrapper,
 * builds the FragmentComponentProvider lazily, and injects once when attached. It also gives
 * layout inflation the wrapped context. initContext must run before the wrapper is used, so
 * getContext and both onAttach overloads call it first.
 */
package live.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import app.activity.BaseBottomSheetDialog;
import app.componentholder.ComponentSource;
import app.componentholder.Preconditions;
import app.hilt.bridge.FragmentComponentProvider;
import app.hilt.bridge.FragmentContextWrapper;
import app.context.ContextChecker;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class LiveBroadcastFragmentBase extends BaseBottomSheetDialog implements ComponentSource {
    /**
     * Built once by initContext and reused after that.
     */
    public FragmentContextWrapper componentContext;
    /**
     * Computed together with componentContext. It lets getContext return the wrapper even after
     * the host context is gone.
     */
    public boolean contextInjected;
    public volatile FragmentComponentProvider fragmentComponentManager;
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads so the fragment is injected only once.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Null is returned only when there is no host context and contextInjected is false. For
        // example, after detaching with contextInjected true, super returns null, initContext
        // skips because the wrapper exists, and the old wrapper is returned.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation under componentLock. The volatile field makes the new provider
        // visible to other threads.
        if (this.fragmentComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.fragmentComponentManager == null) {
                    this.fragmentComponentManager = new FragmentComponentProvider(this);
                }
            }
        }
        return this.fragmentComponentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Context context) {
        // AndroidX's Fragment.onAttach(Context) calls onAttach(Activity) when the host has an
        // activity, so the overload below may inject first. The injected flag then stops a second
        // injection here.
        super.onAttach(context);
        initContext();
        if (this.injected) {
            return;
        }
        // The flag is set before injecting. The cast requires this object to be a
        // GoodsSheetFragment, or it throws ClassCastException.
        this.injected = true;
        ((FragmentInjector) generatedComponent()).injectFragment((GoodsSheetFragment) this);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the cloned inflater get the wrapper as their context, so they can
        // reach the fragment's component.
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }

    public final void initContext() {
        if (this.componentContext == null) {
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            // contextInjected is computed only when the wrapper is first created. It does not
            // change while the fragment keeps that wrapper.
            this.contextInjected = ContextChecker.check(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = this.componentContext;
        // The check passes when no wrapper exists yet, or when the wrapper's activity is the same
        // one passed in. A different activity fails the check.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentProvider.unwrapActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((FragmentInjector) generatedComponent()).injectFragment((GoodsSheetFragment) this);
    }
}
