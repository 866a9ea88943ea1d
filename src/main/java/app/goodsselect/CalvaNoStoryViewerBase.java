package app.goodsselect;

import android.os.Bundle;

import androidx.lifecycle.j1_2;

import app.activity.EffectActivity;

public abstract class CalvaNoStoryViewerBase extends EffectActivity implements wa0.b_2 {
   public ta0.f_2 contextWrapper;
   public volatile ta0.a_2 componentHolder;
   public final Object lock = new Object();
   public boolean injected = false;

   /**
    * Injection is deferred to the context-available listener, not done in the constructor.
    */
   public CalvaNoStoryViewerBase() {
      this.addOnContextAvailableListener(new RalroNoInjectAction(this));
   }

   @Override
   public final j1_2 getDefaultViewModelProviderFactory() {
      return sa0.a_2.a(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Object n() {
      return this.getComponentManager().n();
   }

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // The wrapper is assigned only when the application is a wa0.b_2; otherwise it stays null,
      // which onDestroy allows for.
      if (this.getApplication() instanceof wa0.b_2 && (this.contextWrapper = this.getComponentManager().b()).a()) {
         this.contextWrapper.a = this.getDefaultViewModelCreationExtras();
      }
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      ta0.f_2 holder = this.contextWrapper;
      if (holder != null) {
         // Clearing the field drops the extras set in onCreate once the activity is gone.
         holder.a = null;
      }
   }

   // Lazily creates the component manager with double-checked locking.
   public final ta0.a_2 getComponentManager() {
      // The field is volatile, so this unlocked read sees a fully built holder.
      if (this.componentHolder == null) {
         Object lock = this.lock;
         synchronized (lock) {
            if (this.componentHolder == null) {
               this.componentHolder = new ta0.a_2(this);
            }
         }
      }
      return this.componentHolder;
   }
}
