package com.lorrafen.whispar.android.util;

public final class TimeUtils_Factory implements dagger.internal.Factory {
  private final dagger.MembersInjector<TimeUtils> provider;

  /**
   * Every call builds a new TimeUtils and passes it, with the stored injector, to MembersInjectors.injectMembers.
   */
  @Override
  public final Object get() {    return (TimeUtils) dagger.internal.MembersInjectors.injectMembers(
        provider, new TimeUtils());
  }
  
  private TimeUtils_Factory(dagger.MembersInjector<TimeUtils> provider) {  
    assert provider != null;
    this.provider = provider;
  }

  public static dagger.internal.Factory<TimeUtils> create(dagger.MembersInjector<TimeUtils> provider) {    return
        new TimeUtils_Factory(provider);
  }
}
