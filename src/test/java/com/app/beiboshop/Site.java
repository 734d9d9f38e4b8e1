package com.app.beiboshop;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.Callable;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import standin.SiteServer;

/**
 * The stand-in site on a copy of stubs/site, reached through the JVM's proxy settings, and the
 * waits and gestures the tests share.
 */
public final class Site {
    private static Path root;
    private static HttpServer server;

    /**
     * The server and the site copy are made once per JVM, but the proxy properties are set again
     * on every call.
     */
    public static synchronized void start() throws IOException {
        if (server == null) {
            // Tests write to this copy and never to stubs/site. Writes last for the rest of the
            // JVM, so a test must set or restore each file it relies on.
            root = Files.createTempDirectory("site");
            Path stubs = Paths.get("stubs/site");
            try (Stream<Path> files = Files.walk(stubs)) {
                for (Path file : files.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    Path copy = root.resolve(stubs.relativize(file).toString());
                    Files.createDirectories(copy.getParent());
                    Files.copy(file, copy);
                }
            }
            // Port 0 lets the system pick a free port, which is read back below.
            server = SiteServer.start(0, root);
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    /** Writes (or with null deletes) a file of the site, under host/path. */
    public static void write(String file, String text) throws IOException {
        // file is host/path, which matches the server's lookup of root/host/path.
        Path path = root.resolve(file);
        Files.createDirectories(path.getParent());
        if (text == null) {
            // A deleted file makes the server answer 404.
            Files.deleteIfExists(path);
        } else {
            Files.write(path, text.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Puts back the stand-in site's own copy of a file. */
    public static void restore(String file) throws IOException {
        // The bytes go through a UTF-8 string, so only UTF-8 text comes back byte for byte.
        write(file, new String(Files.readAllBytes(Paths.get("stubs/site", file)), StandardCharsets.UTF_8));
    }

    /** Runs the main looper until done holds, for at most ten seconds. */
    public static void waitFor(Callable<Boolean> done) throws Exception {
        // Reaching the deadline fails nothing, so callers must check the condition themselves.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.call() && System.currentTimeMillis() < deadline) {
            // idle() runs whatever background threads have posted to the main looper. The sleep
            // gives those threads time to work.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One last run handles messages posted just before done turned true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger drag on view from fromY to toY, as a user makes it: the first move starts it. */
    public static void drag(View view, float fromY, float toY) {
        long time = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // For example, fromY 100 and toY 500 give 100, 300, 500, 500, with events 10 ms apart at x
        // 10.
        float[] ys = {fromY, (fromY + toY) / 2, toY, toY};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent event = MotionEvent.obtain(time, time + 10 * i, actions[i], 10, ys[i], 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
