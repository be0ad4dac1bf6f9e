// Stand-in for the Glide image library: the entry point, and the shared loading threads.
package d.d.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class c_2 {

    /** Loads images off the main thread. */
    public static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
    /** Sets the results on the views. */
    public static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** A request manager for the context. */
    public static k c(Context context) {
        return new k(context);
    }
}
