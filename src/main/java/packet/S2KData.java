/*
 * Reads and writes an S2K specifier: a type byte and a hash byte, then fields chosen by type. Type
 * 0 has nothing more, type 3 adds an 8-byte iv and a protection-mode byte, and type 101 adds three
 * marker bytes and an iterations byte. Any other type adds an 8-byte iv. encode mirrors the
 * constructor case by case, so a parsed value writes back the same layout.
 */
package packet;

import java.io.DataInputStream;
import java.io.IOException;

public final class S2KData extends KeyMaterial {
    public int protectionMode;
    public int type;
    public int hashAlgorithm;
    public int iterations;
    public byte[] iv;

    public S2KData(PacketInputStream inputStream) throws IOException {
        super(0);
        // Fields that the chosen type does not read stay at −1; the no-argument constructor leaves
        // them at 0 instead.
        this.protectionMode = -1;
        this.iterations = -1;
        DataInputStream dataInputStream = new DataInputStream(inputStream);
        this.type = dataInputStream.read();
        this.hashAlgorithm = dataInputStream.read();
        switch (this.type) {
            case 0:
                break;
            case 3:
                this.iv = new byte[8];
                // DataInputStream.readFully throws EOFException if fewer than eight bytes remain.
                dataInputStream.readFully(this.iv, 0, this.iv.length);
                this.protectionMode = dataInputStream.read();
                break;
            case 101:
                // Skips the three "GNU" marker bytes.
                dataInputStream.read();
                dataInputStream.read();
                dataInputStream.read();
                this.iterations = dataInputStream.read();
                break;
            default:
                this.iv = new byte[8];
                dataInputStream.readFully(this.iv, 0, this.iv.length);
                break;
        }
    }

    @Override
    public final void encode(PacketOutputStream out) {
        try {
            out.write(this.type);
            out.write(this.hashAlgorithm);
            switch (this.type) {
                case 0:
                    break;
                case 3:
                    out.write(this.iv);
                    // Values of 256 or more cannot fit the single byte written for this field.
                    if (this.protectionMode >= 256) {
                        throw new IllegalStateException("not encodable");
                    }
                    out.write(this.protectionMode);
                    break;
                case 101:
                    // These are the three marker bytes that the constructor skips for type 101.
                    out.write(71);
                    out.write(78);
                    out.write(85);
                    out.write(this.iterations);
                    break;
                default:
                    out.write(this.iv);
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public S2KData() {
        super(0);
    }

    // Rethrows write errors without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is; the
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
