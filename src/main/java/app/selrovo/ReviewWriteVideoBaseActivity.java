/*
 * Activity base that hooks dependency injection into the context-available callback and creates
 * its component manager on first use. onCreate stores the view model creation extras in the
 * manager's holder when that holder is invalid, and onDestroy clears the holder.
 */
package app.selrovo;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.activity.EffectActivity;

/**
 * Base for the review video screen. It registers injection in the constructor and lazily builds
 * one dagger.hilt.android.internal.managers.ActivityComponentManager per instance.
 */
public abstract class ReviewWriteVideoBaseActivity extends EffectActivity implements dagger.hilt.internal.GeneratedComponentManager {
	/**
	 * Set only in onCreate, and only when the application is a GeneratedComponentManager;
	 * otherwise it stays null, which is why onDestroy checks it.
	 */
	public dagger.hilt.android.internal.managers.SavedStateHandleHolder viewModelExtrasHolder;
	/**
	 * Volatile, so the unlocked first read in getComponentManager sees a fully built manager once
	 * it has been published.
	 */
	public volatile dagger.hilt.android.internal.managers.ActivityComponentManager cachedComponentManager;
	public final Object componentLock = new Object();
	/**
	 * Read and set by ContextListener to keep injection to a single run.
	 */
	public boolean injected = false;

	public ReviewWriteVideoBaseActivity() {
		// Registered in the constructor so the listener is in place before the context becomes
		// available.
		addOnContextAvailableListener(new ContextListener(this));
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Wraps the superclass factory instead of replacing it, so the default creation path is
		// kept.
		return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public final Object generatedComponent() {
		return getComponentManager().generatedComponent();
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// Extras are recorded only when the application implements dagger.hilt.internal.GeneratedComponentManager and the manager's
		// holder reports isInvalid() true.
		if ((getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager)
				&& (viewModelExtrasHolder = getComponentManager().getSavedStateHandleHolder()).isInvalid()) {
			viewModelExtrasHolder.setExtras(getDefaultViewModelCreationExtras());
		}
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// Copied into a local variable so the null check and the clear call act on the same
		// reference.
		dagger.hilt.android.internal.managers.SavedStateHandleHolder extrasHolder = viewModelExtrasHolder;
		if (extrasHolder != null) {
			extrasHolder.clear();
		}
	}

	public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
		if (cachedComponentManager == null) {
			Object lock;
			lock = componentLock;
			synchronized (lock) {
				// Checked again under the lock so two threads that both saw null cannot create
				// separate managers.
				if (cachedComponentManager == null) {
					cachedComponentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
				}
			}
		}
		return cachedComponentManager;
	}
}
