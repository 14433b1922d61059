/*
 * Maps one value to a pending result in one of two ways chosen by kind, with source holding the
 * object that way needs.
 */
package app.ads5;

import java.io.StringReader;

import org.json.JSONObject;

public final class ResultMapper implements AsyncMapper {
    public final int kind;
    public final Object source;

    @Override
    public final PendingResult mapResult(final Object o) throws RequestException {
        switch (kind) {
            // Kind 0 re-serializes the JSON object to text, wraps it in a reader-backed JsonSource
            // paired with the loader's context tagged 9, and returns it as an already completed
            // result.
            case 0: {
                AdResponseLoader loader = (AdResponseLoader) source;
                JSONObject object = (JSONObject) o;

                TaggedValue taggedContext = new TaggedValue(9, loader.context);
                JsonSource jsonSource = JsonSource.fromReader(new StringReader(object.toString()));
                return FutureUtils.immediate(new ParsedResponse(taggedContext, jsonSource));
            }
            // Any other kind treats source as a PrefetchLoader and the input as a PrefetchEntry.
            default: {
                PrefetchLoader loader = (PrefetchLoader) source;
                PrefetchEntry entry = (PrefetchEntry) o;
                loader.getClass();
                // A null entry, request or payload throws RequestException with code 1; a payload
                // that is not a CachedPrefetch fails the cast.
                if (entry != null && entry.request != null) {
                    PrefetchPayload payload = entry.payload;
                    if (payload != null) {
                        CachedPrefetch cached = (CachedPrefetch) payload;
                        // A cache event with a default status and default detail is written into
                        // the request's settings before the cached response is loaded.
                        CacheEventBuilder eventBuilder = CacheEvent.newBuilder();
                        CacheStatusBuilder statusBuilder = CacheStatus.newBuilder();
                        statusBuilder.copyOnWrite();
                        CacheStatus.setDefaults((CacheStatus) statusBuilder.instance);
                        CacheDetail detail = CacheDetail.getDefaultInstance();
                        statusBuilder.copyOnWrite();
                        CacheStatus.setDetail((CacheStatus) statusBuilder.instance, detail);
                        eventBuilder.setStatus(statusBuilder);
                        CacheEvent event = (CacheEvent) eventBuilder.build();
                        entry.request.adRequest.getSettings().builder.setCacheInfo(event);
                        return loader.loadPrefetched(entry.request, cached.response);
                    }
                }
                throw new RequestException(1, "Empty prefetch");
            }
        }
    }

    public ResultMapper(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }
}
