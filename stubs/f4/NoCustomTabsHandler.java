package f4;

/**
 * Stand-in for a Google Mobile Ads internal class: the launch handler used when Custom Tabs is
 * off; it adds nothing to the base.
 */
public class NoCustomTabsHandler extends CustomTabsLaunchHandler {
}
