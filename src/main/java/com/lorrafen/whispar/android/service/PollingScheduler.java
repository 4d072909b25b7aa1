/*
 * Runs two periodic jobs from one self-rescheduling Runnable on the main-thread Handler:
 * availability polling every five minutes and context reloading every six. Each pollIfDue call
 * runs every job whose interval has passed since its last run. It then posts itself again for the
 * soonest remaining deadline. Nothing happens while enabled is false.
 */
package com.lorrafen.whispar.android.service;

import android.os.Handler;
import android.os.Looper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PollingScheduler {
    private static final Logger logger = LoggerFactory.getLogger(PollingScheduler.class);


    public Handler handler = new Handler(Looper.getMainLooper());
    public boolean enabled = false;
    /**
     * Wall-clock time of the next planned check; the initial 0 makes the first enabled call due at
     * once.
     */
    private long nextRunAt = 0;

    private AvailabilityService profileService;
    private ProfileService contextService;

    public Runnable pollTask = PollTask.of(this);


    private PollConfig[] configs;

    public PollingScheduler(AvailabilityService profileService, ProfileService contextService) {
        this.profileService = profileService;
        this.contextService = contextService;
        configs = new PollConfig[]{
                new PollConfig("availability", 5 * 60 * 1000, AvailabilityPollTask.of(profileService)),
                new PollConfig("context", 6 * 60 * 1000, ContextPollTask.of(contextService))
        };
    }

    /**
     * Does nothing while disabled, and before nextRunAt only schedules itself for then, so it can
     * be called at any time without running tasks early.
     */
    public final void pollIfDue() {
        if (!enabled) {
            return;
        }
        long diff = nextRunAt - System.currentTimeMillis();
        if (diff <= 0) {
            // Example: lastPollingRun starts at 0, so on the first call both jobs run and nextRun
            // becomes min(300000, 360000) = 300000. Five minutes later availability runs again
            // while context has 60000 ms left, so the next check comes 60000 ms later.
            long nextRun = Long.MAX_VALUE;
            for (PollConfig config : configs) {
                final long timeToNextRun = System.currentTimeMillis() - config.lastPollingRun;
                long timeToNextRunConfig = config.intervalMs - timeToNextRun;
                logger.trace("time to next run {} for config {}", timeToNextRunConfig, config);
                if (timeToNextRunConfig <= 0) {
                    logger.debug("polling config {}", config);
                    config.task.run();
                    // Stamped after run returns, so the interval is measured from that moment
                    // rather than from when the check began.
                    config.lastPollingRun = System.currentTimeMillis();
                    timeToNextRunConfig = config.intervalMs;
                }
                nextRun = Math.min(nextRun, timeToNextRunConfig);
            }
            nextRunAt = System.currentTimeMillis() + nextRun;
            logger.trace("Next poll running in {} ms. (at time: {})", nextRun, nextRunAt);
            handler.postDelayed(pollTask, nextRun);
        } else {
            // Not due yet (an activity resumed in between): run again when it is.
            handler.removeCallbacks(pollTask);
            handler.postDelayed(pollTask, diff);
        }
    }

    public static class PollConfig {
        public final String name;
        public final long intervalMs;
        /**
         * Milliseconds since the epoch of this job's last run, 0 until it first runs.
         */
        public long lastPollingRun;
        public final Runnable task;


        public PollConfig(String name, long intervalMs, Runnable task) {
            this.name = name;
            this.intervalMs = intervalMs;
            this.task = task;
        }

        @Override
        public String toString() {
            return com.google.common.base.MoreObjects.toStringHelper(PollConfig.class)
                    .add("name", name)
                    .add("intervalMs", intervalMs)
                    .add("lastPollingRun", lastPollingRun)
                    .toString();

        }
    }


}
