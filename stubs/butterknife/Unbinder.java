// Stand-in for the view-binding library's Unbinder: unbind() clears the views a binding set.
package butterknife;

public interface Unbinder {
    void unbind();
}
