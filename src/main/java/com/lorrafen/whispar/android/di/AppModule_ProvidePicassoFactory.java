/*
 * Builds a Picasso image loader from the injected Context, with a listener that logs failed loads
 * through AppModule.logger.
 */
package com.lorrafen.whispar.android.di;

import android.content.Context;
import android.net.Uri;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.squareup.picasso.Picasso;

import javax.inject.Provider;

public final class AppModule_ProvidePicassoFactory implements dagger.internal.Factory<Picasso> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  @Override
  public Picasso get() {  
    // The context is read from the provider on each get(), not stored by the factory.
    Context context = contextProvider.get();
    // A new builder per get() means a new Picasso instance, with its own cache and dispatcher, on
    // every call.
    Picasso.Builder builder = new Picasso.Builder(context);

    // logs failed image loads
    Picasso.Listener listener = new Picasso.Listener() {
      @Override
      public void onImageLoadFailed(Picasso picasso, Uri uri, Exception e) {
        // SLF4J fills the single {} with uri and, because e is an extra trailing Throwable, prints
        // it with its stack trace; one failed load gives one info entry plus that trace.
        AppModule.logger.info("Error while loading image from {}", uri, e);
      }
    };

    // The listener goes on the builder before build(), because the built Picasso takes its
    // listener from the builder.
    builder.listener(listener);

    // build() fills the downloader, memory cache, executor and request transformer left unset
    // with their defaults, then the stats and the dispatcher from them.
    return Preconditions.checkNotNull(
        builder.build(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private AppModule_ProvidePicassoFactory(
      AppModule module,
      Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static Factory<Picasso> create(
      AppModule module,
      Provider<Context> contextProvider) {  
    return new AppModule_ProvidePicassoFactory(module, contextProvider);
  }
}
