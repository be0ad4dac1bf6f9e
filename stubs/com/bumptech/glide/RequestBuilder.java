// Stand-in for the Glide image library's RequestBuilder: one image request (load, into). The model (a video file path whose frame
// is shown, an image file path, an app resource URI, or an http(s) URL) is loaded off the main thread into a Bitmap
// and set on the view on the main thread; a plain colour shows while loading or when it fails.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.widget.ImageView;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;

public class RequestBuilder<T> {

    public static final int PLACEHOLDER_COLOR = Color.LTGRAY;
    public static final int TIMEOUT_MS = 15000;

    /** The latest request of each view (main thread only), so a recycled row shows its own image. */
    public static final Map<ImageView, RequestBuilder<?>> CURRENT = new WeakHashMap<>();

    public final RequestManager manager;
    public Object model;

    public RequestBuilder(RequestManager manager) {
        this.manager = manager;
    }

    /** Sets the model. */
    public RequestBuilder<T> load(Object model) {
        this.model = model;
        return this;
    }

    /** Shows the placeholder, then loads the model into the view. */
    public void into(final ImageView view) {
        CURRENT.put(view, this);
        view.setImageDrawable(new ColorDrawable(PLACEHOLDER_COLOR));
        Glide.EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = decode();
                Glide.MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (CURRENT.get(view) != RequestBuilder.this) {
                            return;
                        }
                        CURRENT.remove(view);
                        if (bitmap != null) {
                            view.setImageBitmap(bitmap);
                        } else {
                            view.setImageDrawable(new ColorDrawable(PLACEHOLDER_COLOR));
                        }
                    }
                });
            }
        });
    }

    /** The model's bitmap, or null when it cannot be loaded. */
    public Bitmap decode() {
        if (model == null) {
            return null;
        }
        String source = model.toString();
        if (source.isEmpty()) {
            return null;
        }
        try {
            if (source.startsWith("http://") || source.startsWith("https://")) {
                return loadUrl(source);
            }
            if (source.startsWith("android.resource://")) {
                try (InputStream in = manager.context.getContentResolver().openInputStream(Uri.parse(source))) {
                    return BitmapFactory.decodeStream(in);
                }
            }
            return loadFile(source);
        } catch (Exception e) {
            return null;
        }
    }

    public static Bitmap loadUrl(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        try {
            if (connection.getResponseCode() / 100 != 2) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } finally {
            connection.disconnect();
        }
    }

    /** A video file gives a frame; any other file is decoded as an image. */
    public static Bitmap loadFile(String path) throws Exception {
        if (!new File(path).isFile()) {
            return null;
        }
        Bitmap frame = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            frame = retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            // Not a video.
        } finally {
            retriever.release();
        }
        return frame != null ? frame : BitmapFactory.decodeFile(path);
    }
}
