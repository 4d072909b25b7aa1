package com.lorrafen.whispar.android.util;

public final class ProfileCompletenessChecker_Factory implements b.a.c_2 {
  private final b.a_2<ProfileCompletenessChecker> provider;

  /**
   * Every call builds a new ProfileCompletenessChecker and passes it, with the stored injector, to
   * d_2.a, whose result is returned.
   */
  @Override
  public final Object a() {    return (ProfileCompletenessChecker) b.a.d_2.a(
        provider, new ProfileCompletenessChecker());
  }
  
  private ProfileCompletenessChecker_Factory(b.a_2<ProfileCompletenessChecker> provider) {  
    assert provider != null;
    this.provider = provider;
  }

  public static b.a.c_2<ProfileCompletenessChecker> create(b.a_2<ProfileCompletenessChecker> provider) {    return
        new ProfileCompletenessChecker_Factory(provider);
  }
}
