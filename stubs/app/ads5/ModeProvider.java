// Stand-in for a mode holder of a library copied into app/ads5 (TagUtils.defaultProvider: new ModeProvider(1)).
package app.ads5;

public final class ModeProvider {
    public final int mode;

    public ModeProvider(int mode) {
        this.mode = mode;
    }
}
