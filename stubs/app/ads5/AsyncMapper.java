package app.ads5;

/**
 * Stand-in for Google Mobile Ads' internal async function: maps a value to a pending result.
 */
public interface AsyncMapper {
    PendingResult mapResult(Object input) throws RequestException;
}
