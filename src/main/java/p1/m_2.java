package p1;

/**
 * Builds a ServerConfigV3: o is its revision and j its settings.
 */
public final class m_2 {
    public long o;
    public l_2 j = new l_2(l_2.a());
}
