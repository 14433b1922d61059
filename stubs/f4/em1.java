package f4;

/**
 * Stand-in for a Google Mobile Ads internal (obfuscated f4.em1): the launch handler used when Custom
 * Tabs is off; it adds nothing to the base.
 */
public class em1 extends ql1 {
}
