// Stand-in for Wire's FieldEncoding under a renamed name: a protobuf wire type and its value.
package encoding;

public enum FieldEncoding {
    VARINT(0), FIXED64(1), LENGTH_DELIMITED(2), FIXED32(5);

    public final int value;

    FieldEncoding(int value) {
        this.value = value;
    }
}
