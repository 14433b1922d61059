// Stand-in for Tink's generated proto AesEaxKey {uint32 version = 1; AesEaxParams params = 2; bytes key_value = 3;}
// with AesEaxParams {uint32 iv_size = 1;}: parses the wire format.
package app.ads5;

public final class AesEaxKeyProto {
    private int version;
    private final Params params = new Params();
    private ProtoBytes keyValue = new ProtoBytes(new byte[0]);

    /**
     * The registry argument is ignored. Unlike protobuf-java, a zero tag is not rejected but read
     * as a varint field and skipped, unknown fields are dropped rather than kept, and a
     * start-group field (wire type 3) throws instead of being skipped.
     */
    public static AesEaxKeyProto parseFrom(ProtoBytes data, ProtoRegistry registry) throws ProtoParseException {
        AesEaxKeyProto key = new AesEaxKeyProto();
        Reader in = new Reader(data, 0, data.size());
        while (in.more()) {
            int tag = in.varint();
            switch (tag) {
                case 8 -> key.version = in.varint();
                case 18 -> {
                    Reader sub = in.sub();
                    while (sub.more()) {
                        int subTag = sub.varint();
                        if (subTag == 8) {
                            key.params.ivSize = sub.varint();
                        } else {
                            sub.skip(subTag);
                        }
                    }
                }
                case 26 -> {
                    Reader value = in.sub();
                    key.keyValue = new ProtoBytes(data.range(value.pos, value.end));
                }
                default -> in.skip(tag);
            }
        }
        return key;
    }

    public int getVersion() {
        return version;
    }

    public Params getParams() {
        return params;
    }

    public ProtoBytes getKeyValue() {
        return keyValue;
    }

    public static final class Params {
        int ivSize;

        public int getIvSize() {
            return ivSize;
        }
    }

    private static final class Reader {
        final ProtoBytes data;
        final byte[] bytes;
        int pos;
        final int end;

        Reader(ProtoBytes data, int pos, int end) {
            this.data = data;
            this.bytes = data.toByteArray();
            this.pos = pos;
            this.end = end;
        }

        boolean more() {
            return pos < end;
        }

        int varint() throws ProtoParseException {
            long result = 0;
            for (int shift = 0; shift < 64; shift += 7) {
                if (pos >= end) {
                    throw new ProtoParseException("Truncated varint");
                }
                byte b = bytes[pos++];
                result |= (long) (b & 0x7F) << shift;
                if ((b & 0x80) == 0) {
                    return (int) result;
                }
            }
            throw new ProtoParseException("Malformed varint");
        }

        Reader sub() throws ProtoParseException {
            int length = varint();
            if (length < 0 || pos + length > end) {
                throw new ProtoParseException("Truncated message");
            }
            Reader sub = new Reader(data, pos, pos + length);
            pos += length;
            return sub;
        }

        void skip(int tag) throws ProtoParseException {
            switch (tag & 7) {
                case 0 -> varint();
                case 1 -> pos += 8;
                case 2 -> sub();
                case 5 -> pos += 4;
                default -> throw new ProtoParseException("Unknown wire type " + (tag & 7));
            }
            if (pos > end) {
                throw new ProtoParseException("Truncated message");
            }
        }
    }
}
