// Stand-in for Wire's ProtoWriter sink under a renamed name: the bytes of an encoded message go to
// an okio buffer.
package proto;

import okio.Buffer;
import okio.ByteString;

public final class ProtoSink {
    public final Buffer sink;

    public ProtoSink(Buffer sink) {
        this.sink = sink;
    }

    public void write(ByteString value) {
        sink.write(value);
    }

    public void writeByte(int value) {
        sink.writeByte(value);
    }
}
