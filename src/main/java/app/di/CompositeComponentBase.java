/*
 * Gathers a long list of injector, registrar, listener and ViewModel-factory interfaces under one
 * abstract class with no members, so any concrete subclass must supply every abstract method they
 * declare. Several of these interfaces share a simple name such as FragmentInjector and differ
 * only by package. Those are written fully qualified in the implements clause instead of imported.
 * ComponentMarker links it to the marker that the other abstract bases in this package also
 * implement.
 */
package app.di;

import app.alert.AlertInjector;
import app.callbacks.FragmentComponentInjector;
import app.callbacks.PhotoResultInjector;
import app.componentholder.ComponentMarker;
import ably.coupon.ui.AttachRegistrar;
import ably.coupon.ui.DialogInjector;
import ably.coupon.ui.Injectable;
import ably.coupon.ui.ListInjector;
import ably.coupon.ui.MenuInjector;
import ably.coupon.ui.PanelInjector;
import app.coupon.ui.ScreenInjector;
import ably.coupon.ui.SheetInjector;
import ably.coupon.ui.WidgetInjector;
import app.gift.TelneRaActivityInjector;
import app.gift.TelneRaFragmentInjector;
import app.ralrono.RalroNoSheetInjector;
import app.main.callbacks.MainFragmentInjector;
import app.rankingsheet.RankingFilterInjector;
import app.ui3.ActivityCallbackRegistrar;
import app.ui3.ActivityInjectable;
import app.ui3.BottomSheetOwner;
import app.ui3.CallbackRegistrar;
import app.ui3.FragmentInjectable;
import app.ui3.FragmentInjectorTarget;
import app.ui3.ItemClickRegistrar;
import app.ui3.ListenerHolder;
import app.ui3.ListenerRegistrar;
import app.ui3.OnEventListener;
import app.ui3.OnResultCallback;
import app.ui3.OnStateChangeListener;
import app.ui3.OnWebViewChangeListener;
import app.ui3.ProductListener;
import app.ui3.ProfileCallbackRegistrar;
import app.ui3.ProfileRegistrar;
import app.ui3.SheetCallbackRegistrar;
import app.ui3.SortListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Adding an interface here forces every concrete subclass to implement its abstract methods.
 * Removing one drops that type from the subclass, so casts to it fail at runtime. Java forbids
 * naming the same interface twice in one implements clause, so check the fully qualified names
 * before adding one. viewmodel.ViewModelFactoryProvider.Factory is also joined with
 * ComponentMarker by AbstractComponentBase.
 */
public abstract class CompositeComponentBase implements live.ui.FragmentInjector, app.callbacks.FragmentInjector, FragmentComponentInjector, PhotoResultInjector, app.callbacks.PickPhotoFragmentInjector, RalroNoSheetInjector, TelneRaFragmentInjector, TelneRaActivityInjector, com.garlatec.android.ui.activity.ActivityEntryInjector, MainFragmentInjector, com.garlatec.android.ui.activity.webview.WebViewActivityInjector, ScreenInjector, ListInjector, Injectable, SheetInjector, DialogInjector, WidgetInjector, MenuInjector, AttachRegistrar, PanelInjector, AlertInjector, ListenerRegistrar, ItemClickRegistrar, BottomSheetOwner, ListenerHolder, ActivityInjectable, ProfileCallbackRegistrar, OnEventListener, FragmentInjectorTarget, OnResultCallback, FragmentInjectable, ProductListener, SortListener, OnStateChangeListener, CallbackRegistrar, ActivityCallbackRegistrar, ProfileRegistrar, SheetCallbackRegistrar, OnWebViewChangeListener, RankingFilterInjector, app.commerce.detail.CommerceDetailInjector, app.home.ui.FragmentInjector, app.injection2.ActivityInjector, app.injection2.FragmentInjector, app.injection2.ViewModelInjector, app.home.HomeInjector, app.goods.ranking.FragmentInjector, app.goods.ranking.LegacyFragmentInjector, app.goods.ranking.BindingFragmentInjector, app.goods.ranking.RankingTabInjector, app.search.filter.FragmentInjector, app.search.filter.SearchSectionInjector, pellatra.AccountInfoInjector, app.account.ui.AccountInjector, app.today.FragmentInjector, viewmodel.ViewModelFactoryProvider.Factory, ComponentMarker {}
