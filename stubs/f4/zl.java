package f4;

/**
 * Stand-in for a Google Mobile Ads internal (obfuscated f4.zl): the flags that switch Custom Tabs on
 * per group of launch methods, off by default.
 */
public final class zl {
    public static final sl b = new sl("gads:cct_group_5", Boolean.FALSE);
    public static final sl c = new sl("gads:cct_group_2", Boolean.FALSE);
    public static final sl d = new sl("gads:cct_group_4", Boolean.FALSE);
    public static final sl e = new sl("gads:cct_group_7", Boolean.FALSE);

    private zl() {
    }
}
