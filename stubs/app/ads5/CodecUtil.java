// Stand-in for ExoPlayer MediaCodecUtil's private PROFILE_PATTERN (codec profile strings such as "avc1.64001F").
package app.ads5;

import java.util.regex.Pattern;

public final class CodecUtil {
    public static final Pattern PROFILE_PATTERN = Pattern.compile("^\\D?(\\d+)$");

    private CodecUtil() {}
}
