package ixtetor.ixtetor.ixtetor;

import android.os.AsyncTask;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.junit.After;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the tests: waiting for background work, and a local HTTP server on 127.0.0.1 that
 * serves a body (honouring "Range: bytes=N-"), optionally slowly, so downloads can be paused.
 * Test classes that start the app extend it, so its background work ends inside each test.
 */
public class AppTestSupport {

    // Work still running after a test would post into the next test's main looper.
    @After
    public void settleBackgroundWork() {
        waitFor(() -> idle(AsyncTask.THREAD_POOL_EXECUTOR) && idle(com.bumptech.glide.Glide.EXECUTOR));
    }

    static boolean idle(Executor executor) {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) executor;
        return pool.getActiveCount() == 0 && pool.getQueue().isEmpty();
    }

    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static HttpServer serve(String path, byte[] body, String contentType, int chunkDelayMillis) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(path, exchange -> {
            int start = 0;
            String range = exchange.getRequestHeaders().getFirst("Range");
            if (range != null && range.startsWith("bytes=")) {
                start = Integer.parseInt(range.substring(6, range.indexOf('-')));
                exchange.getResponseHeaders().add("Content-Range", "bytes " + start + "-" + (body.length - 1) + "/" + body.length);
            }
            exchange.getResponseHeaders().add("Content-Type", contentType);
            exchange.sendResponseHeaders(start > 0 ? 206 : 200, body.length - start);
            try (OutputStream out = exchange.getResponseBody()) {
                for (int i = start; i < body.length; i += 16384) {
                    out.write(body, i, Math.min(16384, body.length - i));
                    out.flush();
                    if (chunkDelayMillis > 0) {
                        Thread.sleep(chunkDelayMillis);
                    }
                }
            } catch (IOException | InterruptedException e) {
                // the client went away (paused or cancelled)
            }
        });
        // Requests are served side by side (a download, its thumbnail, the sheet's size check).
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return server;
    }

    public static String url(HttpServer server, String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }
}
