/*
 * Starts the application process: sets up crash reporting, rebuilds Logback logging around one
 * Android appender, builds the Dagger component and injects this object's fields, then wires
 * lifecycle listeners and launches startup work. The injected fields are null until the inject
 * call, and everything after it reads them. So that call must stay ahead of the wake-lock
 * registration, the crash user identifier, the notification update, the cache cleanup and the task
 * run. The cleanup runs on its own thread and deletes files whose name prefix marks them
 * disposable.
 */
package com.lorrafen.whispar.android;

import android.app.Application;
import android.view.ViewConfiguration;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.encoder.PatternLayoutEncoder;
import ch.qos.logback.core.util.StatusPrinter;

import com.lorrafen.async.FragmentLifecycleTracker;
import com.lorrafen.async.lifecycle.FragmentLifecycleDispatcher;
import com.lorrafen.whispar.android.di.AppModule;
import com.lorrafen.whispar.android.di.ApplicationComponentHolder;
import com.lorrafen.whispar.android.di.DaggerApplicationComponent;
import com.lorrafen.whispar.android.di.MainThreadExecutors;
import com.lorrafen.whispar.android.logging.AndroidLogAppender;
import com.lorrafen.whispar.android.service.AppContextManager;
import com.lorrafen.whispar.android.service.audio.AudioPlayer;
import com.lorrafen.whispar.android.service.audio.WakeLockManager;
import com.lorrafen.whispar.android.service.tasks.TaskManager;
import com.lorrafen.whispar.android.service.whispar.WhisparNotifier;
import com.lorrafen.whispar.android.util.CacheDirectory;
import com.lorrafen.whispar.android.util.TempFileManager;

import dagger.internal.Preconditions;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WhisparApplication extends Application {

    //~ Static fields/initializers ...................................................................................................................

    private static final Logger log = LoggerFactory.getLogger(WhisparApplication.class);

    //~ Instance fields ..............................................................................................................................

    AppContextManager          appComponent;
    /**
     * WhisparApplication_MembersInjector assigns these fields; they are package-private so it can
     * reach them from the same package.
     */
    TempFileManager            cacheManager;
    AudioPlayer                activityLifecycleListener;
    WhisparNotifier  sessionManager;
    TaskManager                backgroundTasks;

    //~ Methods ......................................................................................................................................

    /** {@inheritDoc} */
    @Override public void onCreate()
    {
        super.onCreate();
        log.info("Initializing fabric.");
        io.fabric.sdk.android.Fabric.with(this, new com.crashlytics.android.Crashlytics());

        // Touch the asset manager early, on the main thread
        this.getAssets();


        // -----------------------------------------------------------------------------------------------------------------//
        // Configure Logback

        // Reset the default context (which may already have been initialized)
        // since we want to reconfigure it
        LoggerContext lc = (LoggerContext) LoggerFactory.getILoggerFactory();
        lc.reset();

        // Message layout: month-day and time with milliseconds plus zone offset, the thread in
        // brackets, the level left-aligned in five characters (INFO gets one trailing space), then
        // the message and a newline.
        PatternLayoutEncoder encoder = new PatternLayoutEncoder();
        encoder.setContext(lc);
        encoder.setPattern("%d{MM-dd HH:mm:ss.SSS Z} [%thread] %-5level - %msg%n");
        encoder.start();

        // A second encoder formats only the logger name for the appender's tag; like the message
        // encoder it is started before the appender uses it.
        PatternLayoutEncoder tagEncoder = new PatternLayoutEncoder();
        tagEncoder.setContext(lc);
        // Abbreviates the logger name for the tag. For example,
        // com.lorrafen.whispar.android.WhisparApplication becomes c.t.w.a.WhisparApplication; the
        // class name is always kept whole.
        tagEncoder.setPattern("%logger{16}");
        tagEncoder.start();

        AndroidLogAppender appender = new AndroidLogAppender();
        appender.setContext(lc);
        appender.messageEncoder = encoder;
        appender.tagEncoder = tagEncoder;

        ch.qos.logback.classic.Logger rootLogger = (ch.qos.logback.classic.Logger) LoggerFactory.getLogger(
                ch.qos.logback.classic.Logger.ROOT_LOGGER_NAME);

        // toLevel parses "WARN" to Level.WARN; OFF would apply only if the text were not a level
        // name. The appender receives WARN's name and integer value.
        Level level = Level.toLevel("WARN", Level.OFF);
        appender.levelName = level.levelStr;
        appender.levelInt = level.levelInt;
        appender.start();
        // The root logger gets this single appender. Loggers under com.lorrafen are then enabled
        // down to DEBUG.
        rootLogger.addAppender(appender);
        ((ch.qos.logback.classic.Logger) LoggerFactory.getLogger("com.lorrafen")).setLevel(Level.DEBUG);

        // print any status messages (warnings, etc) encountered in logback config
        StatusPrinter.printInCaseOfErrorsOrWarnings(lc);

        // -----------------------------------------------------------------------------------------------------------------//

        log.info("WhisparApplication - onCreate()");

        // Build the dependency graph and inject this application
        AppModule appModule = new AppModule(this);
        // The builder's fields are assigned directly: appModule gets the checked module, and
        // mainThreadExecutors falls back to a new instance when still null.
        DaggerApplicationComponent.Builder builder = DaggerApplicationComponent.builder();
        builder.appModule = Preconditions.checkNotNull(appModule);
        if (builder.appModule == null) {
            throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
        }
        if (builder.mainThreadExecutors == null) {
            builder.mainThreadExecutors = new MainThreadExecutors();
        }
        (ApplicationComponentHolder.component = new DaggerApplicationComponent(builder)).inject(this);

        // Runs after injection so activityLifecycleListener, the injected AudioPlayer, is non-null
        // when wrapped; the WakeLockManager then hears every activity lifecycle callback of the
        // app.
        registerActivityLifecycleCallbacks(new WakeLockManager(activityLifecycleListener));

        // Pass the device key to crash reporting
        com.crashlytics.android.Crashlytics.setUserIdentifier(appComponent.getDeviceKey());

        // Enable overflow-menu button in old devices
        try {
            // Reflection sets ViewConfiguration's sHasPermanentMenuKey to false so devices with a
            // hardware menu key still show the overflow menu. Any exception, such as the field
            // being absent, is swallowed and startup continues.
            ViewConfiguration config = ViewConfiguration.get(this);
            Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");

            if (menuKeyField != null) {
                menuKeyField.setAccessible(true);
                menuKeyField.setBoolean(config, false);
            }
        } catch (Exception ignored) {
            // Ignore
        }

        // The tracker becomes a global listener, so it receives events from every
        // LifecycleFragment from now on; fragments created earlier get no events replayed.
        FragmentLifecycleDispatcher.getInstance().addListener(FragmentLifecycleTracker.getInstance());
        sessionManager.updateNotificationAsync();

        // Clean up cache dir in background
        new Thread() {
            // Runs off the main thread so listing and deleting cache files does not delay startup;
            // it reads the injected cacheManager through the outer instance.
            @Override public void run()
            {
                TempFileManager cacheManager = WhisparApplication.this.cacheManager;

                // The whole cleanup is gated on debug logging: it runs when TempFileManager's
                // logger falls under com.lorrafen, which is set to DEBUG above; at any higher
                // level nothing is deleted.
                if (TempFileManager.log.isDebugEnabled()) {
                    File cacheDir = cacheManager.getCacheDir();

                    if (cacheDir == null) {
                        TempFileManager.log.warn("Unable to get writable cache dir, so not cleaning up anything.");
                    } else {
                        // listFiles returns null when the path is not a readable directory, in
                        // which case nothing is logged or deleted.
                        File[] files = cacheDir.listFiles();

                        if (files != null) {
                            // Prefixes deletable at every start; the four task-related ones below
                            // are added only when the task queue is empty.
                            Set<String> deletablePrefixes = new HashSet<String>();
                            deletablePrefixes.add(CacheDirectory.AUDIO_PLAYER_SERVICE.prefix);
                            deletablePrefixes.add(CacheDirectory.TEMPORARY_PROFILE_IMAGE_CAMERA.prefix);

                            // Files of pending tasks may only be deleted when no task is queued
                            if (Collections.unmodifiableList(cacheManager.taskService.tasks).isEmpty()) {
                                deletablePrefixes.add(CacheDirectory.AUDIO_RECORDING_FILES.prefix);
                                deletablePrefixes.add(CacheDirectory.NEW_PROFILE_IMAGE_UPLOAD.prefix);
                                deletablePrefixes.add(CacheDirectory.NEW_PROFILE_IMAGE_GALLERY.prefix);
                                deletablePrefixes.add(CacheDirectory.NEW_PROFILE_IMAGE_CAMERA.prefix);
                            }

                            TempFileManager.log.debug("We are allowed to delete the following file prefixes: {}", deletablePrefixes);
                            TempFileManager.log.debug("There are currently {} files in the cache dir {}", files.length, cacheDir);
                            TempFileManager.log.debug("Listing & Cleaning up contents of cache dir:");

                            int deletedCount = 0;

                            for (File file : files) {
                                String name = file.getName();

                                if (!name.contains("-")) {
                                    TempFileManager.log.debug("file {}, does not contain a dash (-) in the filename, skipping it.", name);
                                } else {
                                    // The prefix is everything before the first dash: for
                                    // x-12-a.tmp it is x, which is then matched exactly against
                                    // the allowed set.
                                    String prefix = name.substring(0, name.indexOf('-'));
                                    boolean delete = deletablePrefixes.contains(prefix);
                                    TempFileManager.log.debug("FILE: {} last modified: {} size: {} bytes (deleting it: {})", name,
                                            new Date(file.lastModified()), file.length(), delete);

                                    if (delete) {
                                        // A failed delete is logged at info and not counted, so
                                        // the final tally can be lower than the number of matching
                                        // files.
                                        if (file.delete()) {
                                            deletedCount++;
                                        } else {
                                            TempFileManager.log.info("Unable to delete file {}", file);
                                        }
                                    }
                                }
                            }

                            // Reports, for example, deleted 3/10 when three of ten entries were
                            // removed; the total counts every entry, including skipped ones and
                            // subdirectories.
                            TempFileManager.log.debug("End listing/cleaning up contents of cache dir - deleted {}/{} files.",
                                    deletedCount, files.length);
                        }
                    }
                }
            }
        }.start();


        // Run any background tasks that should be executed
        backgroundTasks.runNext();
    }

}
