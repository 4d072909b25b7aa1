package com.lorrafen.whispar.android.util;

public final class ProfileCompletenessChecker_Factory implements dagger.internal.Factory {
  private final dagger.MembersInjector<ProfileCompletenessChecker> provider;

  /**
   * Every call builds a new ProfileCompletenessChecker and passes it, with the stored injector, to
   * MembersInjectors.injectMembers, whose result is returned.
   */
  @Override
  public final Object get() {    return (ProfileCompletenessChecker) dagger.internal.MembersInjectors.injectMembers(
        provider, new ProfileCompletenessChecker());
  }
  
  private ProfileCompletenessChecker_Factory(dagger.MembersInjector<ProfileCompletenessChecker> provider) {  
    assert provider != null;
    this.provider = provider;
  }

  public static dagger.internal.Factory<ProfileCompletenessChecker> create(dagger.MembersInjector<ProfileCompletenessChecker> provider) {    return
        new ProfileCompletenessChecker_Factory(provider);
  }
}
