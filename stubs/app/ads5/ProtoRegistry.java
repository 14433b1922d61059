// Stand-in for protobuf's ExtensionRegistryLite (only the empty registry is used).
package app.ads5;

public final class ProtoRegistry {
    public static final ProtoRegistry EMPTY = new ProtoRegistry();

    private ProtoRegistry() {}
}
