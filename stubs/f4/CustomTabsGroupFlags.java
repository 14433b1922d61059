package f4;

/**
 * Stand-in for a Google Mobile Ads internal class: the flags that switch Custom Tabs on per group
 * of launch methods, off by default.
 */
public final class CustomTabsGroupFlags {
    public static final AdFlag GROUP_5 = new AdFlag("gads:cct_group_5", Boolean.FALSE);
    public static final AdFlag GROUP_2 = new AdFlag("gads:cct_group_2", Boolean.FALSE);
    public static final AdFlag GROUP_4 = new AdFlag("gads:cct_group_4", Boolean.FALSE);
    public static final AdFlag GROUP_7 = new AdFlag("gads:cct_group_7", Boolean.FALSE);

    private CustomTabsGroupFlags() {
    }
}
