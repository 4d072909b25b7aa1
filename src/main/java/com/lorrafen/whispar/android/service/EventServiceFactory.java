/*
 * Dagger factory for SuggestionQuestionsLoader: each get builds a new loader around the provided
 * event bus and then runs the members injector on it before returning it.
 */
package com.lorrafen.whispar.android.service;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final  class EventServiceFactory implements Factory<SuggestionQuestionsLoader> {
  private final MembersInjector<SuggestionQuestionsLoader> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<com.squareup.otto.Bus> busProvider;

  @Override
  public SuggestionQuestionsLoader get() {
    contextProvider.get();
    // The bus goes to the constructor, while injected fields such as apiCaller are set only after
    // construction, so the constructor cannot rely on them.
    return MembersInjectors.injectMembers(membersInjector, new SuggestionQuestionsLoader(busProvider.get()));  }

  private EventServiceFactory(
      MembersInjector<SuggestionQuestionsLoader> membersInjector,
      Provider<Context> contextProvider,
      Provider<com.squareup.otto.Bus> busProvider) {  assert membersInjector != null;
    // These checks run only when assertions are enabled; the constructor is private, so create is
    // the only way in.
    this.membersInjector = membersInjector;  assert contextProvider != null;
    this.contextProvider = contextProvider;  assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static Factory<SuggestionQuestionsLoader> create(
      MembersInjector<SuggestionQuestionsLoader> membersInjector,
      Provider<Context> contextProvider,
      Provider<com.squareup.otto.Bus> busProvider) {
    return new EventServiceFactory(membersInjector, contextProvider, busProvider);
  }
}
