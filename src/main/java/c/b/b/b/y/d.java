package c.b.b.b.y;

import c.b.b.b.k.d.a_2;

/**
 * Adds no members, so it behaves exactly as a_2.
 */
@Deprecated
public class d extends a_2 {
}
