// Stand-in for the support library's FragmentTransaction (obfuscated a.k.a.s); a_2 does the work.
package a.k.a;

public abstract class s {
}
