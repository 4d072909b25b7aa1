/*
 * Wraps ProfileService.loadContext in a Runnable so the polling scheduler can run it as its
 * context polling job.
 */
package com.lorrafen.whispar.android.service;

final class ContextPollTask implements Runnable {
  private final ProfileService contextService;

  private ContextPollTask(ProfileService contextService) {
    this.contextService = contextService;
  }

  public static Runnable of(ProfileService contextService) {
    return new ContextPollTask(contextService);
  }

  @Override
  public final void run() {
    contextService.loadContext();
  }
}
