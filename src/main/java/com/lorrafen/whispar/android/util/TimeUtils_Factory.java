package com.lorrafen.whispar.android.util;

public final class TimeUtils_Factory implements b.a.c_2 {
  private final b.a_2<TimeUtils> provider;

  /**
   * Every call builds a new TimeUtils and passes it, with the stored injector, to d_2.a.
   */
  @Override
  public final Object a() {    return (TimeUtils) b.a.d_2.a(
        provider, new TimeUtils());
  }
  
  private TimeUtils_Factory(b.a_2<TimeUtils> provider) {  
    assert provider != null;
    this.provider = provider;
  }

  public static b.a.c_2<TimeUtils> create(b.a_2<TimeUtils> provider) {    return
        new TimeUtils_Factory(provider);
  }
}
