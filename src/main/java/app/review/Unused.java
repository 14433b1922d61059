package app.review;

/** Only its name is used, as a log tag (ui/SplashActivity). */
public final class Unused {
}
