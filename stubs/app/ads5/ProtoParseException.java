// Stand-in for protobuf's InvalidProtocolBufferException.
package app.ads5;

public final class ProtoParseException extends Exception {
    public ProtoParseException(String message) {
        super(message);
    }
}
