package com.lorrafen.whispar.android.view;

/**
 * Sets bus on a LoadingView; busProvider.a() is called on every injection.
 */
public final class LoadingViewMembersInjector implements b.a_2<LoadingView> {
  private final javax.a.a_2<com.f.a.b_2> busProvider;

  @Override
  public void a(LoadingView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bus = busProvider.a();
  }

  private LoadingViewMembersInjector(javax.a.a_2<com.f.a.b_2> busProvider) {  
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static b.a_2<LoadingView> create(javax.a.a_2<com.f.a.b_2> busProvider)  {  
      return new LoadingViewMembersInjector(busProvider);
  }
}
