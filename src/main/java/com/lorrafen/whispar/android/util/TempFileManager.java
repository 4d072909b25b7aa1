package com.lorrafen.whispar.android.util;

import android.content.Context;
import android.os.Environment;

import com.lorrafen.whispar.android.exception.AppRuntimeException;
import com.lorrafen.whispar.android.service.tasks.TaskManager;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Provides class for managing temporary files. Files are stored in a cache directory, so they are
 * removed together with it when the cache directory is wiped.
 */
public class TempFileManager {

    public static Logger logger = LoggerFactory.getLogger(TempFileManager.class);
    public static Logger log = logger;


    public Context context;
    public TaskManager taskService;

    public TempFileManager(Context context, TaskManager taskService) {
        this.context = context;
        this.taskService = taskService;
    }

    /**
     * Will return the cache dir that can be used for writing files. Returns null if no cache dir
     * could be found.
     * <p>
     * t4d will try to use the external cache dir, if available. If not, the internal cache dir will
     * be used.
     */
    public final File getCacheDir() {
        // Check if external storage is even mounted
        File rv = null;
        // External storage is only tried while mounted; if it is not, or it fails the write probe,
        // the internal cache dir below is used instead.
        if(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            logger.debug("External storage is writable, trying to use it.");
            rv = ensureWritableDir(context.getExternalCacheDir());
        }

        if(rv == null) {
            logger.debug("Could not write to external storage. using internal cache dir.");
            rv = ensureWritableDir(context.getCacheDir());
        }

        // Both candidates failed the probe, so null is returned and callers must handle it;
        // createNamedFile turns this into an AppRuntimeException.
        if(rv == null) {
            // Well we are screwed then...
            logger.error("No cache dir found, nothing we can do about this.");
        }

        return rv;
    }


    /**
     * Checks if the supplied baseDir is really writable by creating our temp dir and a test file
     * inside it.
     *
     * @param baseDir Basedir to use as place for cache directory
     * @return Writable t4d cache directory, or null if the supplied dir is not usable.
     */
    private static File ensureWritableDir(File baseDir) {
        // A null baseDir is not rejected: new File(null, "t4d") gives the relative path "t4d".
        File rv = null;

        // (1) Create cacheDir if it does not exist yet
        File cacheDir = new File(baseDir, "t4d");
        if(!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        // The result of mkdirs is ignored and existence is tested again, so a directory that
        // already exists or was just created both pass.
        if(!cacheDir.exists()) {
            logger.warn("Unable to create cacheDir {}", cacheDir);
            // return null cacheDir
        }
        else {
            // (2) Remove an old test file, then try to create a new one

            File testFile = new File(cacheDir, "test-writability-file.tmp");
            try {
                // Always delete first, so we can try to create it again
                if(testFile.exists() && !testFile.delete()) {
                    logger.warn("Unable to delete old write test file. File {}", testFile);
                }
                else if(!testFile.createNewFile()) {
                    logger.warn("Unable to create test file in cache dir. File: {}", testFile);
                }
                else {
                    // Okay, seems writable already...
                    rv = cacheDir;
                }
            } catch(IOException e) {
                logger.warn("Unable to create test file in cache dir. File: {}", testFile, e);
            }
        }

        return rv;
    }


    /**
     * Creates a new temp file in the cache directory.
     *
     * @param dir Dir indicating the usage of this file, more specific than a simple "temp dir".
     *            Must not be null.
     * @param ext Suffix appended to the file name, e.g. a file extension.
     * @return The newly created file.
     */
    public final File createTempFile(CacheDirectory dir, String ext) {
        // Unlike createRandomTempFile, this creates the file on disk, and it never returns null; a
        // name collision or I/O error becomes an AppRuntimeException.
        File rv = createRandomTempFile(dir, ext);

        try {
            if(!rv.createNewFile()) {
                throw new AppRuntimeException("Temporary file " + rv + " couldn't be created. createFile() returned false");
            }
        } catch(IOException e) {
            throw new AppRuntimeException("Temporary file " + rv + " couldn't be created due to IOException", e);
        }

        return rv;
    }

    /**
     * Creates a random file with the supplied ext.
     *
     * @return A (pseudo-) new File that IS UNIQUE (but does not exist yet, so don't assume that).
     */
    public final File createRandomTempFile(CacheDirectory dir, String ext) {
        // No separator is added before ext, so it needs its own dot. For example,
        // AUDIO_RECORDING_FILES with ".tmp" gives "voicemail-<uuid>.tmp". A null ext appends the
        // text "null".
        return createNamedFile(dir, UUID.randomUUID().toString() + ext);
    }

    public final File createNamedFile(CacheDirectory dir, String namedFile) {
        if(getCacheDir() == null) {
            throw new AppRuntimeException("We are unable to find a writable directory, sorry!");
        }

        // All files sit flat in one directory, named "<prefix>-<name>". Each getCacheDir call
        // repeats the write probe.
        return new File(getCacheDir(), dir.prefix + "-" + namedFile);
    }


}
