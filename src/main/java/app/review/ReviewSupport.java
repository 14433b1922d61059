/*
 * Empty final class with no members, state or behavior.
 */
package app.review;

public final class ReviewSupport {
}
