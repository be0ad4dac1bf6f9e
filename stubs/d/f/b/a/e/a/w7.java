// Stand-in for the mobile-ads SDK's mediation adapter creator (no ad is ever served).
package d.f.b.a.e.a;

/**
 * Mediation adapter creator; nothing is mediated.
 */
public final class w7 {
}
