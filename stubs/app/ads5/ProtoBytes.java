// Stand-in for protobuf's ByteString (size, toByteArray), as the Tink key parsing in TagUtils reads it.
package app.ads5;

import java.util.Arrays;

public final class ProtoBytes {
    private final byte[] bytes;

    public ProtoBytes(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public int size() {
        return bytes.length;
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }

    byte[] range(int from, int to) {
        return Arrays.copyOfRange(bytes, from, to);
    }
}
