/*
 * Wraps PollingScheduler.pollIfDue in a Runnable, so the scheduler can post itself to its handler
 * for each poll check.
 */
package com.lorrafen.whispar.android.service;

final class PollTask implements Runnable {
  private final PollingScheduler scheduler;

  private PollTask(PollingScheduler scheduler) {
    this.scheduler = scheduler;
  }

  public static Runnable of(PollingScheduler scheduler) {
    return new PollTask(scheduler);
  }

  @Override
  public final void run() {
    scheduler.pollIfDue();
  }
}
