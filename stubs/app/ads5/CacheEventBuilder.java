package app.ads5;

/**
 * Stand-in for the builder of the CacheEvent message.
 */
public class CacheEventBuilder {
    private CacheStatus status;

    public CacheEventBuilder setStatus(CacheStatusBuilder status) {
        this.status = status.build();
        return this;
    }

    public Object build() {
        CacheEvent event = new CacheEvent();
        event.status = status;
        return event;
    }
}
