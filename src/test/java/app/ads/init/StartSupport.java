package app.ads.init;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import settingsserver.SettingsServer;

/** The settings servers of R.string.serverUrls / backUpServer, and the main looper run at the wall clock's pace. */
public final class StartSupport {
    /**
     * The one file name both servers use; the launch URLs add .json for the main server and .php
     * for the backup.
     */
    public static final String FILE = "com.alnorio.andisearchaiappworkflow";

    /** Serves json as the main server's .json or the backup's .php; null when that json is null. */
    public static SettingsServer serve(boolean main, String json) throws Exception {
        if (json == null) return null;
        File folder = Files.createTempDirectory("settings").toFile();
        Files.write(new File(folder, FILE + (main ? ".json" : ".php")).toPath(), json.getBytes());
        // Port 47811 serves the main file and 47812 the backup file, matching the URLs the launch
        // is given.
        return new SettingsServer(main ? 47811 : 47812, folder);
    }

    public static void stop(SettingsServer... servers) {
        // Null entries are skipped, so callers can pass a server that was never started.
        for (SettingsServer server : servers) if (server != null) server.stop();
    }

    /** Runs the main looper (and its clock) along with the network threads until done, at most 20 s. */
    public static void runUntil(BooleanSupplier done) throws InterruptedException {
        runUntil(done, 20000);
    }

    public static void runUntil(BooleanSupplier done, int ms) throws InterruptedException {
        // Each pass sleeps 10 ms of real time and advances the paused looper by 10 ms, so network
        // threads and posted delays move together. 20000 ms gives at most 2000 passes. A timeout
        // returns quietly and leaves the failure to the caller's asserts.
        for (int i = 0; i < ms / 10 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }
}
