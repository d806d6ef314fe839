package com.quatano.quatano;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.quatano.quatano.billing.InAppBillingHelper;
import com.quatano.quatano.download.DownloadHelper;
import com.quatano.quatano.download.DownloadManager;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** What the tests share: the host's part (database file, lesson server) and waiting on the app's threads. */
public final class TestSupport {
    public static final String VIDEO_JSON = "{\"lesson\":[{\"file\":\"ride.mp4\",\"type\":\"VIDEO\"}]}";

    private TestSupport() {
    }

    /**
     * Points the database stand-in at the shipped tree and the api url at a closed port of this
     * machine, and clears the singletons that would otherwise keep an earlier test's application.
     */
    public static Application startApp() throws Exception {
        System.setProperty("firebase.database.file", "stubs/database.json");
        setField(DownloadManager.class, null, "instance", null);
        setField(InAppBillingHelper.class, null, "instance", null);
        Application app = RuntimeEnvironment.getApplication();
        DownloadHelper.saveApiUrl(app, "http://127.0.0.1:9/");
        return app;
    }

    public static void setField(Class<?> type, Object target, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    /** Runs the main looper, letting background threads work, until the condition holds (10 s at most). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("condition not met in 10 s");
            }
            Thread.sleep(10);
        }
    }

    /** A lesson zip as the server ships it: <bundle>/lesson.json, the media file, and extra entries. */
    public static byte[] lessonZip(String bundle, String lessonJson, String... extraEntries) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry(bundle + "/"));
            zip.putNextEntry(new ZipEntry(bundle + "/lesson.json"));
            zip.write(lessonJson.getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry(bundle + "/ride.mp4"));
            byte[] media = new byte[20_000];
            new Random(1).nextBytes(media);
            zip.write(media);
            for (String entry : extraEntries) {
                zip.putNextEntry(new ZipEntry(entry));
                zip.write(1);
            }
        }
        return bytes.toByteArray();
    }

    /** A lesson as a finished download leaves it under the app's files. */
    public static File installLesson(Context context, String bundle, String lessonJson) throws IOException {
        File dir = new File(context.getFilesDir(), bundle);
        dir.mkdirs();
        Files.write(new File(dir, "lesson.json").toPath(), lessonJson.getBytes(StandardCharsets.UTF_8));
        return dir;
    }

    /**
     * The lesson server on 127.0.0.1, set as the app's api url the way DebugActivity sets it. It
     * serves the zips in {@link #zips} at lessons/<bundle>/<bundle>.zip; while {@link #hold} is
     * not released, a zip stops after its first 1000 bytes.
     */
    public static final class LessonServer implements AutoCloseable {
        public final Map<String, byte[]> zips = new HashMap<>();
        public final CountDownLatch hold = new CountDownLatch(1);
        private final HttpServer server;
        private final ExecutorService executor = Executors.newCachedThreadPool();

        public LessonServer(Context context, boolean holding) throws IOException {
            if (!holding) {
                hold.countDown();
            }
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.setExecutor(executor);
            server.createContext("/", exchange -> {
                String path = exchange.getRequestURI().getPath();
                String bundle = path.replaceAll("^/lessons/([^/]+)/\\1\\.zip$", "$1");
                byte[] body = zips.get(bundle);
                if (body == null) {
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                    return;
                }
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body, 0, 1000);
                    out.flush();
                    hold.await(10, TimeUnit.SECONDS);
                    out.write(body, 1000, body.length - 1000);
                } catch (InterruptedException | IOException e) {
                    exchange.close();
                }
            });
            server.start();
            DownloadHelper.saveApiUrl(context, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        }

        @Override
        public void close() {
            hold.countDown();
            server.stop(0);
            executor.shutdown();
        }
    }
}
