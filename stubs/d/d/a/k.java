// Stand-in for the Glide image library: the request manager that starts image requests.
package d.d.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import d.d.a.s.f;

public class k {

    public final Context context;
    public f options = new f();

    public k(Context context) {
        this.context = context;
    }

    /** Applies the options to the requests started after this. */
    public k a(f options) {
        this.options = options;
        return this;
    }

    /** A request for the model, shown as a drawable. */
    public j<Drawable> a(Object model) {
        return new j<Drawable>(this).a(model);
    }

    /** A request shown as a bitmap; its model is set with j.a(Object). */
    public j<Bitmap> b() {
        return new j<Bitmap>(this);
    }
}
