// Stand-in for Firebase datatransport's EncodedPayload under a renamed name.
package event;

public final class Payload {
    public final byte[] bytes;

    public Payload(byte[] bytes) {
        this.bytes = bytes;
    }
}
