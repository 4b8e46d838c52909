// Stands in for Bouncy Castle's GCM multiplier under its shrunk name, on 64-bit words: i sets the value H
// to multiply by and h multiplies a 128-bit block by it in place.
package J6;

public interface a_2 {
    void i(long[] h);

    void h(long[] block);
}
