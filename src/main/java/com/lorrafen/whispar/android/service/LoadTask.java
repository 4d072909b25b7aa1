/*
 * Starts the next page fetch of a PagedLoader unless it is already LOADING or FINISHED, so INIT,
 * WAITING and ERROR go ahead. It marks LOADING and notifies listeners first, then keeps the
 * request holder so cancelRequest can stop it.
 */
package com.lorrafen.whispar.android.service;

final class LoadTask implements Runnable {
  private final PagedLoader loader;

  private LoadTask(PagedLoader loader) {
    this.loader = loader;
  }

  public static Runnable of(PagedLoader loader) {
    return new LoadTask(loader);
  }

  @Override
  public final void run() {
      if (loader.state == PagedLoader.LoadState.LOADING
              || loader.state == PagedLoader.LoadState.FINISHED)
          return;

      loader.state = PagedLoader.LoadState.LOADING;
      this.loader.notifyListeners();

    // make request
    loader.currentRequest = loader.createRequest(loader.createParams());
  }
}
