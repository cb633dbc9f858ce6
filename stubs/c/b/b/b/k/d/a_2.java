package c.b.b.b.k.d;

/**
 * Stand-in for the UI library's card, which no registry serves under this name; c.b.b.b.y.d builds
 * on it and calls none of its members.
 */
public class a_2 {
}
