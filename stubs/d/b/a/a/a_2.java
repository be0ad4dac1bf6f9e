// Stand-in for the support library's string builder helper (obfuscated d.b.a.a.a_2).
package d.b.a.a;

public class a_2 {

    /** Appends a, then b, to sb and returns the whole text. */
    public static String a(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }
}
