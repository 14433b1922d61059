// Stand-in for Tink's ProtoKeySerialization: type URL, key bytes, output prefix type and id requirement.
package app.ads5;

public final class ProtoSerializedKey implements SerializedKey {
    public final String typeUrl;
    public final ProtoBytes keyValue;
    /** OutputPrefixType number: 1 TINK, 2 LEGACY, 3 RAW, 4 CRUNCHY. */
    public final int prefixType;
    public final Integer idRequirement;

    /**
     * No check of idRequirement against prefixType, unlike Tink.
     */
    public ProtoSerializedKey(String typeUrl, ProtoBytes keyValue, int prefixType, Integer idRequirement) {
        this.typeUrl = typeUrl;
        this.keyValue = keyValue;
        this.prefixType = prefixType;
        this.idRequirement = idRequirement;
    }
}
