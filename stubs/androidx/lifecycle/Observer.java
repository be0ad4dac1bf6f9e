// Stand-in for the lifecycle library's Observer: onChanged(value).
package androidx.lifecycle;

public interface Observer {
    void onChanged(Object value);
}
