// Stand-in for ExoPlayer MediaCodecUtil's codec-score function interface, as TagUtils implements it.
package app.ads5;

public interface CodecScorer {
    int scoreCodec(Object codecInfo);
}
