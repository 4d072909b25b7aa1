package com.lorrafen.whispar.android.di;

import android.content.Context;
import android.net.Uri;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.f.b.ab;
import com.f.b.ah;
import com.squareup.picasso.Picasso;
import com.f.b.w;

import javax.inject.Provider;

public final class AppModule_ProvidePicassoFactory implements dagger.internal.Factory<Picasso> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  /**
   * Builds a new instance on every call, starting from the context the provider supplies.
   */
  @Override
  public Picasso a() {  
    Context context = contextProvider.get();
    Picasso.a_2 builder = new Picasso.a_2(context);

    // logs failed image loads
    Picasso.c_2 listener = new Picasso.c_2() {
      @Override
      public void a(Uri uri, Exception e) {
        AppModule.logger.info("Error while loading image from {}", uri, e);
      }
    };

    // The listener may be stored only once; a second assignment throws. The builder is new here,
    // so the field is still unset.
    if (builder.e != null) {
      throw new IllegalStateException("Listener already set.");
    }
    builder.e = listener;

    // Defaults fill only fields left null. builder.d must be set before stats and the dispatcher
    // below are built from it.
    Context builderContext = builder.a;
    if (builder.b == null) {
      builder.b = ah.a(builderContext);
    }
    if (builder.d == null) {
      builder.d = new com.f.b.n(builderContext);
    }
    if (builder.c == null) {
      builder.c = new w();
    }
    if (builder.f == null) {
      builder.f = Picasso.f_2.a;
    }
    // Built after the null checks so that stats and the dispatcher get the filled-in values.
    ab stats = new ab(builder.d);
    com.f.b.i dispatcher = new com.f.b.i(builderContext, builder.c, Picasso.a, builder.b, builder.d, stats);
    return Preconditions.checkNotNull(
        new Picasso(builderContext, dispatcher, builder.d, builder.e, builder.f, builder.g, stats, builder.h, builder.i, builder.j),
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
