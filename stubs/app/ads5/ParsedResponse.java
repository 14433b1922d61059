package app.ads5;

/**
 * Stand-in for the Google Mobile Ads internal ad response to parse: its tagged context and its JSON.
 */
public class ParsedResponse {
    public final TaggedValue context;
    public final JsonSource json;

    public ParsedResponse(TaggedValue context, JsonSource json) {
        this.context = context;
        this.json = json;
    }
}
