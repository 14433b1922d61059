package app.ads5;

import java.util.Arrays;

/**
 * Stand-in for ExoPlayer 2.14.2's package-private audio.Sonic, the sample buffer that
 * TempoAudioProcessor fills and drains. process() resamples the queued frames linearly, so the
 * output has Sonic's length (input frames / (speed * rate)); the pitch follows the speed (the pitch
 * setting is not applied separately, and the period-search fields stay unused).
 */
public final class TimeStretcher {
    public final int channelCount;
    public final float speed;
    public final float pitch;
    /** Input sample rate over output sample rate. */
    public final float rate;
    /** Zero frames TempoAudioProcessor pads at the end of the stream, as Sonic's 2 * maxPeriod. */
    public final int maxRequiredFrames;
    public short[] inputBuffer;
    public short[] outputBuffer;
    public int inputFrameCount;
    public int outputFrameCount;
    public int pitchFrameCount;
    public int remainingInputToCopy;
    public int oldRatePosition;
    public int newRatePosition;
    public int prevPeriod;
    public int prevMinDiff;
    public int minDiff;
    public int maxDiff;
    /** Position of the next output frame in the input buffer, in frames. */
    private double position;

    public TimeStretcher(int inputSampleRate, int channelCount, float speed, float pitch, int outputSampleRate) {
        this.channelCount = channelCount;
        this.speed = speed;
        this.pitch = pitch;
        this.rate = (float) inputSampleRate / outputSampleRate;
        this.maxRequiredFrames = 2 * (inputSampleRate / 65);
        this.inputBuffer = new short[maxRequiredFrames * channelCount];
        this.outputBuffer = new short[maxRequiredFrames * channelCount];
    }

    /** Returns buffer, grown if needed, with room for frameCount + additionalFrames frames. */
    public short[] ensureCapacity(short[] buffer, int frameCount, int additionalFrames) {
        int capacityFrames = buffer.length / channelCount;
        if (frameCount + additionalFrames <= capacityFrames) {
            return buffer;
        }
        return Arrays.copyOf(buffer, (capacityFrames * 3 / 2 + additionalFrames) * channelCount);
    }

    /** Turns the queued input frames into output frames and drops the input they used. */
    public void process() {
        double step = (double) speed * rate;
        int frame;
        // Step ignores pitch; Sonic time-stretches by speed / pitch and resamples by rate * pitch.
        while ((frame = (int) position) + 1 < inputFrameCount) {
            double fraction = position - frame;
            outputBuffer = ensureCapacity(outputBuffer, outputFrameCount, 1);
            for (int c = 0; c < channelCount; c++) {
                int a = inputBuffer[frame * channelCount + c];
                int b = inputBuffer[(frame + 1) * channelCount + c];
                outputBuffer[outputFrameCount * channelCount + c] = (short) Math.round(a + (b - a) * fraction);
            }
            outputFrameCount++;
            position += step;
        }
        int used = Math.min((int) position, inputFrameCount);
        System.arraycopy(inputBuffer, used * channelCount, inputBuffer, 0, (inputFrameCount - used) * channelCount);
        inputFrameCount -= used;
        position -= used;
    }
}
