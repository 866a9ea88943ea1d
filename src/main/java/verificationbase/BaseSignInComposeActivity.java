package verificationbase;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.componentholder.ComponentSource;
import app.hilt.bridge.ComponentManager;
import app.hilt.bridge.CreationExtrasHolder;
import app.injection.BaseComposeActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base of the sign-in verification activity: builds its dependency component lazily, injects it
 * once its context is available and keeps view-model creation extras until destroy.
 */
public abstract class BaseSignInComposeActivity extends BaseComposeActivity implements ComponentSource {
   public final Object componentLock = new Object();
   public volatile ComponentManager componentManager;
   public CreationExtrasHolder extrasHolder;
   public boolean injected = false;

   public BaseSignInComposeActivity() {
      // Added in the constructor so the listener is registered before a context is available.
      this.addOnContextAvailableListener(new SignInVerificationInjectListener(this));
   }

   public final ComponentManager getComponentManager() {
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new ComponentManager(this);
            }
         }
      }
      return this.componentManager;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Object component() {
      return this.getComponentManager().component();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Only a ComponentSource application gets a holder; otherwise extrasHolder stays null.
      if (this.getApplication() instanceof ComponentSource) {
         CreationExtrasHolder holder = this.getComponentManager().createExtrasHolder();
         this.extrasHolder = holder;
         if (holder.isExtrasAbsent()) {
            holder.extras = this.getDefaultViewModelCreationExtras();
         }
      }
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      if (this.extrasHolder != null) {
         this.extrasHolder.extras = null;
      }
   }
}
