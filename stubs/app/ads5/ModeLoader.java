// Stand-in for a mode holder of a library copied into app/ads5 (TagUtils.defaultLoader: new ModeLoader(1)).
package app.ads5;

public final class ModeLoader {
    public final int mode;

    public ModeLoader(int mode) {
        this.mode = mode;
    }
}
