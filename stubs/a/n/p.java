// Stand-in for the lifecycle library's Observer (obfuscated a.n.p).
package a.n;

public interface p {
    void a(Object value);
}
