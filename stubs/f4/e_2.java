// Stand-in for the Flutter embedding's BinaryMessageHandler under its shrunk name: c takes a message and the
// reply for it.
package f4;

import java.nio.ByteBuffer;

import X3.g_2;

public interface e_2 {
    void c(ByteBuffer message, g_2 reply);
}
