/*
 * Dagger factory that builds the BillingManager: get() passes the context, session and event bus
 * providers' values to the constructor, then runs member injection to fill the @Inject fields,
 * preferences and apiCaller. Instances come only from create, since the constructor is private.
 */
package com.lorrafen.whispar.android.service;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BillingManagerFactory implements Factory
{
  private final MembersInjector<BillingManager> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<AppContextManager> sessionProvider;
  private final Provider<Bus> eventBusProvider;

  @Override
  public final Object get()
  {
    // Member injection runs after construction, so the injected fields are still null while the
    // BillingManager constructor runs.
    return MembersInjectors.injectMembers(this.membersInjector, new BillingManager((Context)this.contextProvider.get(), (AppContextManager)this.sessionProvider.get(), (Bus)this.eventBusProvider.get()));
  }

  private BillingManagerFactory(MembersInjector<BillingManager> membersInjector, Provider<Context> contextProvider, Provider<AppContextManager> sessionProvider, Provider<Bus> eventBusProvider)
  {
    // These asserts check the arguments only when assertions are enabled.
    assert (membersInjector != null);
    this.membersInjector = membersInjector;
    assert (contextProvider != null);
    this.contextProvider = contextProvider;
    assert (sessionProvider != null);
    this.sessionProvider = sessionProvider;
    assert (eventBusProvider != null);
    this.eventBusProvider = eventBusProvider;
  }

  public static Factory<BillingManager> create(MembersInjector<BillingManager> membersInjector, Provider<Context> contextProvider, Provider<AppContextManager> sessionProvider, Provider<Bus> eventBusProvider)
  {
    return new BillingManagerFactory(membersInjector, contextProvider, sessionProvider, eventBusProvider);
  }
}
