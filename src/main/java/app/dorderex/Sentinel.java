/*
 * Empty final class with no members, state or behavior.
 */
package app.dorderex;

public final class Sentinel {
}
