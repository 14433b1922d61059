// Stand-in for an event-consumer interface of a library copied into app/ads5 (callers: TagUtils.accept).
package app.ads5;

public interface EventConsumer {
    void accept(Object o);
}
