// Stand-in for the Glide image library's RequestManager: starts image requests (load, asBitmap) and
// holds the default options (applyDefaultRequestOptions).
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.RequestOptions;

public class RequestManager {

    public final Context context;
    public RequestOptions options = new RequestOptions();

    public RequestManager(Context context) {
        this.context = context;
    }

    /** Applies the options to the requests started after this. */
    public RequestManager applyDefaultRequestOptions(RequestOptions options) {
        this.options = options;
        return this;
    }

    /** A request for the model, shown as a drawable. */
    public RequestBuilder<Drawable> load(Object model) {
        return new RequestBuilder<Drawable>(this).load(model);
    }

    /** A request shown as a bitmap; its model is set with RequestBuilder.load(Object). */
    public RequestBuilder<Bitmap> asBitmap() {
        return new RequestBuilder<Bitmap>(this);
    }
}
