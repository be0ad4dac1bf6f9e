// Stand-in for the FileDownloader library's FileDownloader (getImpl, getStatus): downloads a URL into
// a file on a background thread over HttpURLConnection, with pause, resume (by a Range request) and
// cancel. Callbacks come on the main looper.
package com.liulishuo.filedownloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class FileDownloader {

    public static final byte RUNNING = 3;
    public static final byte PAUSED = -2;
    public static final byte COMPLETED = -3;
    public static final byte ERROR = -1;
    public static final byte UNKNOWN = 0;

    public static final int TIMEOUT_MS = 15000;
    /** Progress is reported each time this many more bytes have arrived. */
    public static final int PROGRESS_STEP = 64 * 1024;

    public interface Listener {
        void progress(int id, long soFar, long total);

        void completed(int id);

        void error(int id, Throwable e);
    }

    private static final FileDownloader INSTANCE = new FileDownloader();

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Map<Integer, Task> tasks = new ConcurrentHashMap<>();
    public final AtomicInteger lastId = new AtomicInteger();

    public static FileDownloader getImpl() {
        return INSTANCE;
    }

    /** Status of the download: 3 running, -2 paused, -3 completed, -1 error, 0 unknown id. */
    public byte getStatus(int id, String path) {
        Task task = tasks.get(id);
        return task == null ? UNKNOWN : task.status;
    }

    /** Starts downloading url into path and returns the download's id. */
    public int start(String url, String path, Listener listener) {
        Task task = new Task(lastId.incrementAndGet(), url, path, listener);
        tasks.put(task.id, task);
        task.run(false);
        return task.id;
    }

    /** Stops the transfer and keeps the partial file. */
    public void pause(int id) {
        Task task = tasks.get(id);
        if (task != null && task.status == RUNNING) {
            task.status = PAUSED;
            task.worker.halt();
        }
    }

    /** Continues every paused download from its partial file. */
    public void resumeAll() {
        for (Task task : tasks.values()) {
            if (task.status == PAUSED) {
                task.run(true);
            }
        }
    }

    /** Stops the download, deletes its partial file and forgets it. A finished file is kept. */
    public void cancel(int id) {
        Task task = tasks.remove(id);
        if (task == null) {
            return;
        }
        task.canceled = true;
        if (task.status == COMPLETED) {
            return;
        }
        final Worker previous = task.worker;
        previous.halt();
        final File file = new File(task.path);
        // The file goes once the transfer has let go of it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                previous.awaitEnd();
                file.delete();
            }
        }).start();
    }

    /** One download; each start or resume runs a new worker. */
    public class Task {
        public final int id;
        public final String url;
        public final String path;
        public final Listener listener;
        public volatile byte status = RUNNING;
        public volatile boolean canceled = false;
        public Worker worker;

        public Task(int id, String url, String path, Listener listener) {
            this.id = id;
            this.url = url;
            this.path = path;
            this.listener = listener;
        }

        public void run(boolean resume) {
            status = RUNNING;
            worker = new Worker(this, worker, resume);
            worker.start();
        }

        public void post(Runnable callback) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (!canceled) {
                        callback.run();
                    }
                }
            });
        }
    }

    /** The thread that moves the bytes of one run of a task. */
    public class Worker extends Thread {
        public final Task task;
        public final Worker previous;
        public final boolean resume;
        public volatile boolean halted = false;
        public volatile HttpURLConnection connection;

        public Worker(Task task, Worker previous, boolean resume) {
            this.task = task;
            this.previous = previous;
            this.resume = resume;
        }

        /** Stops this run; closing the connection also ends a blocked read. */
        public void halt() {
            halted = true;
            HttpURLConnection open = connection;
            if (open != null) {
                open.disconnect();
            }
        }

        public void awaitEnd() {
            try {
                join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }

        @Override
        public void run() {
            // A resumed run appends to the file only after the paused run has let go of it.
            if (previous != null) {
                previous.awaitEnd();
            }
            try {
                transfer();
            } catch (final IOException e) {
                if (halted) {
                    return;
                }
                task.status = ERROR;
                task.post(new Runnable() {
                    @Override
                    public void run() {
                        task.listener.error(task.id, e);
                    }
                });
            } finally {
                HttpURLConnection open = connection;
                if (open != null) {
                    open.disconnect();
                }
            }
        }

        public void transfer() throws IOException {
            if (halted) {
                return;
            }
            File file = new File(task.path);
            File parent = file.getAbsoluteFile().getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            long soFar = resume && file.exists() ? file.length() : 0;

            connection = (HttpURLConnection) new URL(task.url).openConnection();
            if (halted) {
                return;
            }
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            if (soFar > 0) {
                connection.setRequestProperty("Range", "bytes=" + soFar + "-");
            }
            int status = connection.getResponseCode();
            long length = connection.getContentLengthLong();
            boolean append;
            if (soFar > 0 && status == HttpURLConnection.HTTP_PARTIAL) {
                append = true;
            } else if (status / 100 == 2) {
                // A server that ignores the Range header sends the whole file again.
                append = false;
                soFar = 0;
            } else if (soFar > 0 && status == 416
                    && ("bytes */" + soFar).equals(connection.getHeaderField("Content-Range"))) {
                // The partial file already holds the whole file.
                complete();
                return;
            } else {
                throw new IOException("HTTP " + status + " for " + task.url);
            }
            final long total = length < 0 ? -1 : soFar + length;

            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(file, append)) {
                postProgress(soFar, total);
                long reported = soFar;
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    if (halted) {
                        return;
                    }
                    out.write(buffer, 0, count);
                    soFar += count;
                    if (soFar - reported >= PROGRESS_STEP) {
                        reported = soFar;
                        postProgress(soFar, total);
                    }
                }
            }
            if (!halted) {
                complete();
            }
        }

        public void complete() {
            task.status = COMPLETED;
            task.post(new Runnable() {
                @Override
                public void run() {
                    task.listener.completed(task.id);
                }
            });
        }

        public void postProgress(final long soFar, final long total) {
            task.post(new Runnable() {
                @Override
                public void run() {
                    task.listener.progress(task.id, soFar, total);
                }
            });
        }
    }
}
