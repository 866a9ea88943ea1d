/*
 * Hilt base for the web view bottom sheet fragment, which must be a WebViewBottomSheetFragment for
 * the injection cast to succeed. Attaching creates a ContextWrapper tied to this fragment, then
 * lazily creates the fragment component and injects members through WebViewBottomSheetInjector
 * exactly once. The context returned by getContext, the context used for inflation and the
 * ViewModel factory all go through Hilt, so dependencies come from this fragment's component
 * rather than the bare host.
 */
package com.garlatec.android.ui.activity.webview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider.Factory;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.ui3.BaseComposeSheetFragment;

public abstract class WebViewBottomSheetBase extends BaseComposeSheetFragment implements dagger.hilt.internal.GeneratedComponentManager {
  public WebViewBottomSheetBase() {
  }

  /**
   * Holds the first wrapper created from the host context; it is never replaced once set.
   */
  public ContextWrapper contextWrapper;
  public boolean contextReady;
  /**
   * Volatile pairs with the lock below so a lazily created manager is visible, fully constructed,
   * to any thread.
   */
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
  public final Object lock = new Object();
  public boolean injected = false;

  @Override
  @Nullable
  public final Context getContext() {
    // With no host context and contextReady false this returns null; otherwise the wrapper is
    // created if needed and returned.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  @NonNull
  public final Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @NonNull
  public final Object generatedComponent() {
    // First check avoids locking on every call; the second, under the lock, stops two threads from
    // each creating a manager.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initContextWrapper();
    // Injection runs on the first attach only, whichever overload gets here first; a re-attach
    // leaves fields as they are.
    if (!injected) {
      injected = true;
      ((WebViewBottomSheetInjector) generatedComponent()).inject((WebViewBottomSheetActivity.WebViewBottomSheetFragment) this);
    }
  }

  @Override
  @NonNull
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context wrapper bound to this fragment, not the plain host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void initContextWrapper() {
    // Guarded by the null check, so contextReady is fixed from the Hilt flag when the wrapper is
    // first built.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @SuppressWarnings("deprecation")
  @Override
  @CallSuper
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Re-attaching to a different activity while an old wrapper exists fails this check and
    // throws.
    dagger.hilt.internal.Preconditions.checkState(contextWrapper == null
            || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((WebViewBottomSheetInjector) generatedComponent()).inject((WebViewBottomSheetActivity.WebViewBottomSheetFragment) this);
    }
  }
}
