package auth.options;

/**
 * Stand-in for the default sign-in options of play-services' sign-in client (SignInOptions), which
 * has no public constructor; AuthConstants only builds one, with no arguments.
 */
public final class AuthDefaults {
}
