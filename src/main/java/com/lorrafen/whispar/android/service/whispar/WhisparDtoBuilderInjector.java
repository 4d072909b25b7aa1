/*
 * Fills a WhisparDtoBuilder's four package-visible fields from Dagger providers. create builds the
 * injector, and injectMembers pulls one value from each provider per call and assigns it;
 * WhisparDtoBuilderProvider runs it on every builder it makes.
 */
package com.lorrafen.whispar.android.service.whispar;

import android.content.Context;

import com.lorrafen.whispar.android.service.AssetCatalog;
import com.lorrafen.whispar.android.service.SuggestionQuestionsLoader;
import com.lorrafen.whispar.android.util.ProfileCompletenessChecker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WhisparDtoBuilderInjector
  implements MembersInjector<WhisparDtoBuilder>
{
  private final Provider<Context> contextProvider;
  private final Provider<AssetCatalog> assetRepositoryProvider;
  private final Provider<SuggestionQuestionsLoader> whisparStoreProvider;
  private final Provider<ProfileCompletenessChecker> pendingQueueProvider;
  
  @Override
  public void injectMembers(WhisparDtoBuilder instance)
  {
    // A null target fails fast with a NullPointerException before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = this.contextProvider.get();
    instance.assetRepository = this.assetRepositoryProvider.get();
    instance.whisparStore = this.whisparStoreProvider.get();
    instance.pendingQueue = this.pendingQueueProvider.get();
  }
  
  private WhisparDtoBuilderInjector(Provider<Context> contextProvider, Provider<AssetCatalog> assetRepositoryProvider, Provider<SuggestionQuestionsLoader> whisparStoreProvider, Provider<ProfileCompletenessChecker> pendingQueueProvider)
  {
    // These asserts check the providers only when JVM assertions are enabled; otherwise a null
    // provider surfaces later as a NullPointerException in injectMembers.
    assert (contextProvider != null);
    this.contextProvider = contextProvider;
    assert (assetRepositoryProvider != null);
    this.assetRepositoryProvider = assetRepositoryProvider;
    assert (whisparStoreProvider != null);
    this.whisparStoreProvider = whisparStoreProvider;
    assert (pendingQueueProvider != null);
    this.pendingQueueProvider = pendingQueueProvider;
  }
  
  /**
   * Sole way to build an instance, since the constructor is private.
   */
  public static MembersInjector<WhisparDtoBuilder> create(Provider<Context> contextProvider, Provider<AssetCatalog> assetRepositoryProvider, Provider<SuggestionQuestionsLoader> whisparStoreProvider, Provider<ProfileCompletenessChecker> pendingQueueProvider)
  {
    return new WhisparDtoBuilderInjector(contextProvider, assetRepositoryProvider, whisparStoreProvider, pendingQueueProvider);
  }
}
