/*
 * Keeps configured formats pending until flush applies them. The order of calls is configure, then
 * flush, then queueInput and getOutput in turns, then queueEndOfStream until isEnded. flush builds
 * a TimeStretcher, or clears the one it has, only when the processor is active; a non-empty
 * queueInput fails until one exists. End of stream pads the input with silence, then trims the
 * output back to its expected length.
 */
package app.ads5;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.audio.AudioProcessor;
import com.google.android.exoplayer2.audio.SonicAudioProcessor;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

/**
 * Changes speed, pitch and sample rate of PCM audio. It accepts only C.ENCODING_PCM_16BIT, whose
 * data is read as 16-bit samples through ShortBuffer.
 */
public final class TempoAudioProcessor implements AudioProcessor {
    /**
     * Returned by the next getOutput, which then swaps in EMPTY_BUFFER, so each output is handed
     * out once.
     */
    public ByteBuffer pendingOutput;
    public ByteBuffer outputBuffer;
    /**
     * A short view over outputBuffer; the two are always replaced together, so writes through the
     * view land in outputBuffer.
     */
    public ShortBuffer outputShortBuffer;
    public TimeStretcher stretcher;
    /**
     * Set by configure and cleared only by reset, so after one configure every active flush builds
     * a new stretcher.
     */
    public boolean pendingStretcherRecreation;
    public float pitch = 1.0f;
    public AudioFormat outputFormat;
    public AudioFormat inputFormat;
    public AudioFormat pendingOutputFormat;
    public AudioFormat pendingInputFormat;
    public float speed = 1.0f;
    public int pendingOutputSampleRate;
    public boolean inputEnded;
    public long inputBytes;
    public long outputBytes;

    public TempoAudioProcessor() {
        final AudioFormat e = AudioFormat.NOT_SET;
        this.pendingInputFormat = e;
        this.pendingOutputFormat = e;
        this.inputFormat = e;
        this.outputFormat = e;
        final ByteBuffer a = AudioProcessor.EMPTY_BUFFER;
        this.pendingOutput = a;
        this.outputBuffer = a;
        this.outputShortBuffer = a.asShortBuffer();
        this.pendingOutputSampleRate = SonicAudioProcessor.SAMPLE_RATE_NO_CHANGE;

    }

    @Override
    public AudioFormat configure(final AudioFormat o) throws UnhandledAudioFormatException {
        // Only 16-bit PCM is accepted; the returned format keeps the channel count, so 48000 Hz
        // stereo in gives 48000 Hz stereo out when no output rate is set.
        if (o.encoding != C.ENCODING_PCM_16BIT) {
            throw new UnhandledAudioFormatException(o);
        }
        int n = this.pendingOutputSampleRate;
        if (n == SonicAudioProcessor.SAMPLE_RATE_NO_CHANGE) {
            n = o.sampleRate;
        }
        this.pendingInputFormat = o;
        this.pendingOutputFormat = new AudioFormat(n, o.channelCount, C.ENCODING_PCM_16BIT);
        this.pendingStretcherRecreation = true;
        return this.pendingOutputFormat;
    }

    @Override
    public boolean isActive() {
        final int a = this.pendingOutputFormat.sampleRate;
        boolean b = false;
        // NO_VALUE means nothing is configured; the pending formats are read, so configure takes
        // effect here before flush. Speed and pitch count as changed only when they differ from 1
        // by at least 0.0001, so speed 1.00005 alone leaves the processor inactive.
        if (a != Format.NO_VALUE) {
            if (Math.abs(this.speed + -1.0f) >= 1.0E-4f || Math.abs(this.pitch + -1.0f) >= 1.0E-4f || this.pendingOutputFormat.sampleRate != this.pendingInputFormat.sampleRate) {
                b = true;
            }
        }
        return b;
    }

    @Override
    public boolean isEnded() {
        boolean b = false;
        if (this.inputEnded) {
            final TimeStretcher stretcher = this.stretcher;
            if (stretcher == null) {
                b = true;
            } else {
                final int frames = stretcher.outputFrameCount;
                final int channels = stretcher.channelCount;
                // frames * channels * 2 is the byte count of pending output; without a stretcher,
                // ended input is enough.
                if (frames * channels + frames * channels == 0) {
                    b = true;
                }
            }
        }
        return b;
    }

    @Override
    public void queueInput(final ByteBuffer byteBuffer) {
        if (!byteBuffer.hasRemaining()) {
            return;
        }
        final TimeStretcher stretcher = this.stretcher;
        // Throws NullPointerException when flush has not created a stretcher.
        stretcher.getClass();
        final ShortBuffer asShortBuffer = byteBuffer.asShortBuffer();
        final int remaining = byteBuffer.remaining();
        this.inputBytes += remaining;
        final int remaining2 = asShortBuffer.remaining();
        final int channels = stretcher.channelCount;
        // Only whole frames are copied: 11 stereo shorts give 5 frames, or 10 shorts, and the
        // leftover short is skipped when the position moves past all remaining bytes.
        final int n = remaining2 / channels;
        final int n2 = channels * n;
        stretcher.inputBuffer = stretcher.ensureCapacity(stretcher.inputBuffer, stretcher.inputFrameCount, n);
        asShortBuffer.get(stretcher.inputBuffer, stretcher.inputFrameCount * stretcher.channelCount, (n2 + n2) / 2);
        stretcher.inputFrameCount += n;
        stretcher.process();
        byteBuffer.position(byteBuffer.position() + remaining);
    }

    @Override
    public ByteBuffer getOutput() {
        final TimeStretcher stretcher = this.stretcher;
        if (stretcher != null) {
            final int frames = stretcher.outputFrameCount;
            final int channels = stretcher.channelCount;
            // Pending output size in bytes, at two per 16-bit sample, so 100 stereo frames give
            // 400.
            final int n = frames * channels + frames * channels;
            if (n > 0) {
                // A buffer that is too small is replaced with one of exactly n bytes in native
                // order; one that is large enough is cleared and reused.
                if (this.outputBuffer.capacity() < n) {
                    this.outputShortBuffer = (this.outputBuffer = ByteBuffer.allocateDirect(n).order(ByteOrder.nativeOrder())).asShortBuffer();
                }
                else {
                    this.outputBuffer.clear();
                    this.outputShortBuffer.clear();
                }
                final ShortBuffer outputShortBuffer = this.outputShortBuffer;
                final int n2 = outputShortBuffer.remaining() / stretcher.channelCount;
                // The buffer holds at least n bytes, so min equals outputFrameCount and the copy
                // below shifts nothing.
                final int min = Math.min(n2, stretcher.outputFrameCount);
                outputShortBuffer.put(stretcher.outputBuffer, 0, stretcher.channelCount * min);
                stretcher.outputFrameCount -= min;
                final short[] samples = stretcher.outputBuffer;
                final int channelCount = stretcher.channelCount;
                System.arraycopy(samples, min * channelCount, samples, 0, stretcher.outputFrameCount * channelCount);
                this.outputBytes += n;
                // Writing through the short view leaves the byte buffer's position at 0, so limit
                // n exposes exactly the written bytes.
                this.outputBuffer.limit(n);
                this.pendingOutput = this.outputBuffer;
            }
        }
        final ByteBuffer pendingOutput = this.pendingOutput;
        this.pendingOutput = AudioProcessor.EMPTY_BUFFER;
        return pendingOutput;
    }

    @Override
    public void queueEndOfStream() {
        final TimeStretcher stretcher = this.stretcher;
        if (stretcher != null) {
            final int k = stretcher.inputFrameCount;
            // Expected total output is the input frames over speed/pitch plus the pitch frames,
            // divided by pitch * rate and rounded, plus output already waiting; 1000 frames at
            // speed 2, pitch 1 and rate 1, with nothing waiting, give m = 500.
            final float n = k / (stretcher.speed / stretcher.pitch) + stretcher.pitchFrameCount;
            final float e = stretcher.pitch;
            final float n2 = e * stretcher.rate;
            final int m = stretcher.outputFrameCount + (int)(n / n2 + 0.5f);
            // Two maxRequiredFrames of silence are appended so process can use up the real input.
            final int n3 = stretcher.maxRequiredFrames + stretcher.maxRequiredFrames;
            stretcher.inputBuffer = stretcher.ensureCapacity(stretcher.inputBuffer, k, n3 + k);
            int n4 = 0;
            while (true) {
                final int n5 = stretcher.maxRequiredFrames;
                if (n4 >= (n5 + n5) * stretcher.channelCount) {
                    break;
                }
                stretcher.inputBuffer[n4 + stretcher.inputFrameCount * stretcher.channelCount] = 0;
                ++n4;
            }
            stretcher.inputFrameCount += n3;
            stretcher.process();
            // Output is cut back to m so the padding adds no length.
            if (stretcher.outputFrameCount > m) {
                stretcher.outputFrameCount = m;
            }
            // Input and pitch state are cleared so nothing carries into later input.
            stretcher.inputFrameCount = 0;
            stretcher.remainingInputToCopy = 0;
            stretcher.pitchFrameCount = 0;
        }
        this.inputEnded = true;
    }

    @Override
    public void flush() {
        // When inactive, the pending formats are not applied and any stretcher is left as it is.
        if (this.isActive()) {
            this.inputFormat = this.pendingInputFormat;
            this.outputFormat = this.pendingOutputFormat;
            // Otherwise the existing stretcher keeps its speed, pitch and rates, and only its
            // counters and positions are zeroed.
            if (this.pendingStretcherRecreation) {
                this.stretcher = new TimeStretcher(this.inputFormat.sampleRate, this.inputFormat.channelCount, this.speed, this.pitch, this.outputFormat.sampleRate);
            }
            else {
                final TimeStretcher stretcher = this.stretcher;
                if (stretcher != null) {
                    stretcher.inputFrameCount = 0;
                    stretcher.outputFrameCount = 0;
                    stretcher.pitchFrameCount = 0;
                    stretcher.oldRatePosition = 0;
                    stretcher.newRatePosition = 0;
                    stretcher.remainingInputToCopy = 0;
                    stretcher.prevPeriod = 0;
                    stretcher.prevMinDiff = 0;
                    stretcher.minDiff = 0;
                    stretcher.maxDiff = 0;
                }
            }
        }
        // Output and byte counters are cleared whether or not the processor is active.
        this.pendingOutput = AudioProcessor.EMPTY_BUFFER;
        this.inputBytes = 0L;
        this.outputBytes = 0L;
        this.inputEnded = false;
    }

    @Override
    public void reset() {
        // Restores the freshly constructed state and drops the stretcher.
        this.speed = 1.0f;
        this.pitch = 1.0f;
        final AudioFormat e = AudioFormat.NOT_SET;
        this.pendingInputFormat = e;
        this.pendingOutputFormat = e;
        this.inputFormat = e;
        this.outputFormat = e;
        final ByteBuffer a = AudioProcessor.EMPTY_BUFFER;
        this.outputBuffer = a;
        this.outputShortBuffer = a.asShortBuffer();
        this.pendingOutput = a;
        this.pendingOutputSampleRate = SonicAudioProcessor.SAMPLE_RATE_NO_CHANGE;
        this.pendingStretcherRecreation = false;
        this.stretcher = null;
        this.inputBytes = 0L;
        this.outputBytes = 0L;
        this.inputEnded = false;
    }
}
