package app.ads5;

import com.google.android.exoplayer2.audio.AudioProcessor;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

/**
 * Changes speed, pitch and sample rate of PCM audio. It accepts only encoding 2, whose data is
 * read as 16-bit samples through ShortBuffer.
 */
public final class TempoAudioProcessor implements AudioProcessor {
    public ByteBuffer pendingOutput;
    public ByteBuffer outputBuffer;
    public ShortBuffer outputShortBuffer;
    public TimeStretcher sonicState;
    public boolean pendingConfigure;
    public float pitch = 1.0f;
    public AudioFormat activeFormat;
    public AudioFormat pendingOutputFormat;
    public AudioFormat outputFormat;
    public AudioFormat inputFormat;
    public float speed = 1.0f;
    public int pendingOutputIndex;
    public boolean inputEnded;
    public long inputBytes;
    public long outputBytes;

    public TempoAudioProcessor() {
        final AudioFormat e = AudioFormat.NOT_SET;
        this.inputFormat = e;
        this.outputFormat = e;
        this.pendingOutputFormat = e;
        this.activeFormat = e;
        final ByteBuffer a = AudioProcessor.EMPTY_BUFFER;
        this.pendingOutput = a;
        this.outputBuffer = a;
        this.outputShortBuffer = a.asShortBuffer();
        this.pendingOutputIndex = -1;

    }

    @Override
    public AudioFormat configure(final AudioFormat o) throws UnhandledAudioFormatException {
        if (o.encoding != 2) {
            throw new UnhandledAudioFormatException(o);
        }
        // A pendingOutputIndex of -1 keeps the input sample rate as the output rate. Any other
        // value replaces the output rate.
        int n = this.pendingOutputIndex;
        if (n == -1) {
            n = o.sampleRate;
        }
        this.inputFormat = o;
        this.outputFormat = new AudioFormat(n, o.channelCount, 2);
        // Tells the next flush to build a new TimeStretcher for the new formats.
        this.pendingConfigure = true;
        final AudioFormat outputFormat = this.outputFormat;
        return outputFormat;
    }

    @Override
    public boolean isActive() {
        final int a = this.outputFormat.sampleRate;
        boolean b = false;
        if (a != -1) {
            // The processor is active only when an output rate is set and speed or pitch differs
            // from 1 by at least 1e-4, or the rates differ.
            if (Math.abs(this.speed + -1.0f) >= 1.0E-4f || Math.abs(this.pitch + -1.0f) >= 1.0E-4f || this.outputFormat.sampleRate != this.inputFormat.sampleRate) {
                b = true;
            }
        }
        return b;
    }

    @Override
    public boolean isEnded() {
        final boolean inputEnded = this.inputEnded;
        boolean b = false;
        if (inputEnded) {
            final TimeStretcher sonicState = this.sonicState;
            if (sonicState == null) {
                b = true;
            } else {
                final int frames = sonicState.outputFrameCount;
                final int channels = sonicState.channelCount;
                // frames * channels * 2 is the number of pending output bytes. The processor has
                // ended only when input has ended and this count is zero.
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
        final TimeStretcher sonicState = this.sonicState;
        sonicState.getClass();
        final ShortBuffer asShortBuffer = byteBuffer.asShortBuffer();
        final int remaining = byteBuffer.remaining();
        this.inputBytes += remaining;
        final int remaining2 = asShortBuffer.remaining();
        final int channels = sonicState.channelCount;
        // Only whole frames are copied. 7 samples with 2 channels give 3 frames, so 6 samples are
        // copied.
        final int n = remaining2 / channels;
        final int n2 = channels * n;
        sonicState.inputBuffer = sonicState.ensureCapacity(sonicState.inputBuffer, sonicState.inputFrameCount, n);
        asShortBuffer.get(sonicState.inputBuffer, sonicState.inputFrameCount * sonicState.channelCount, (n2 + n2) / 2);
        sonicState.inputFrameCount += n;
        sonicState.process();
        byteBuffer.position(byteBuffer.position() + remaining);
    }

    @Override
    public ByteBuffer getOutput() {
        final TimeStretcher sonicState = this.sonicState;
        if (sonicState != null) {
            final int frames = sonicState.outputFrameCount;
            final int channels = sonicState.channelCount;
            // Output bytes are 2 per sample. 100 frames of stereo need 400 bytes. The buffer is
            // reallocated in native order only when it is too small.
            final int n = frames * channels + frames * channels;
            if (n > 0) {
                if (this.outputBuffer.capacity() < n) {
                    this.outputShortBuffer = (this.outputBuffer = ByteBuffer.allocateDirect(n).order(ByteOrder.nativeOrder())).asShortBuffer();
                }
                else {
                    this.outputBuffer.clear();
                    this.outputShortBuffer.clear();
                }
                final ShortBuffer outputShortBuffer = this.outputShortBuffer;
                final int n2 = outputShortBuffer.remaining() / sonicState.channelCount;
                final int min = Math.min(n2, sonicState.outputFrameCount);
                outputShortBuffer.put(sonicState.outputBuffer, 0, sonicState.channelCount * min);
                sonicState.outputFrameCount -= min;
                final short[] samples = sonicState.outputBuffer;
                final int channelCount = sonicState.channelCount;
                // Moves the frames that were not copied to the front of the stretcher's output
                // array.
                System.arraycopy(samples, min * channelCount, samples, 0, sonicState.outputFrameCount * channelCount);
                this.outputBytes += n;
                this.outputBuffer.limit(n);
                this.pendingOutput = this.outputBuffer;
            }
        }
        final ByteBuffer pendingOutput = this.pendingOutput;
        // Pending output is handed out only once. The next call returns the empty buffer until new
        // output exists.
        this.pendingOutput = AudioProcessor.EMPTY_BUFFER;
        return pendingOutput;
    }

    @Override
    public void queueEndOfStream() {
        final TimeStretcher sonicState = this.sonicState;
        if (sonicState != null) {
            final int k = sonicState.inputFrameCount;
            // Estimates the final output length. 1000 input frames at speed 2, pitch 1 and rate 1
            // add (int)(500 + 0.5) = 500 frames to the current output.
            final float n = k / (sonicState.speed / sonicState.pitch) + sonicState.pitchFrameCount;
            final float e = sonicState.pitch;
            final float n2 = e * sonicState.rate;
            final int m = sonicState.outputFrameCount + (int)(n / n2 + 0.5f);
            // Pads the input with 2 × maxRequiredFrames frames of zeros. The output is then cut
            // back to the estimate m, so the padding adds no length beyond it.
            final int n3 = sonicState.maxRequiredFrames + sonicState.maxRequiredFrames;
            sonicState.inputBuffer = sonicState.ensureCapacity(sonicState.inputBuffer, k, n3 + k);
            int n4 = 0;
            while (true) {
                final int n5 = sonicState.maxRequiredFrames;
                if (n4 >= (n5 + n5) * sonicState.channelCount) {
                    break;
                }
                sonicState.inputBuffer[n4 + sonicState.inputFrameCount * sonicState.channelCount] = 0;
                ++n4;
            }
            sonicState.inputFrameCount += n3;
            sonicState.process();
            if (sonicState.outputFrameCount > m) {
                sonicState.outputFrameCount = m;
            }
            // Input counters are cleared after draining, so no more input is expected before
            // flush.
            sonicState.inputFrameCount = 0;
            sonicState.remainingInputToCopy = 0;
            sonicState.pitchFrameCount = 0;
        }
        this.inputEnded = true;
    }

    @Override
    public void flush() {
        // The stretcher changes only when the processor is active. It is rebuilt after a
        // configure; otherwise its counters are zeroed and its buffers are kept.
        if (this.isActive()) {
            this.pendingOutputFormat = this.inputFormat;
            this.activeFormat = this.outputFormat;
            if (this.pendingConfigure) {
                this.sonicState = new TimeStretcher(this.pendingOutputFormat.sampleRate, this.pendingOutputFormat.channelCount, this.speed, this.pitch, this.activeFormat.sampleRate);
            }
            else {
                final TimeStretcher sonicState = this.sonicState;
                if (sonicState != null) {
                    sonicState.inputFrameCount = 0;
                    sonicState.outputFrameCount = 0;
                    sonicState.pitchFrameCount = 0;
                    sonicState.oldRatePosition = 0;
                    sonicState.newRatePosition = 0;
                    sonicState.remainingInputToCopy = 0;
                    sonicState.prevPeriod = 0;
                    sonicState.prevMinDiff = 0;
                    sonicState.minDiff = 0;
                    sonicState.maxDiff = 0;
                }
            }
        }
        this.pendingOutput = AudioProcessor.EMPTY_BUFFER;
        this.inputBytes = 0L;
        this.outputBytes = 0L;
        this.inputEnded = false;
    }

    @Override
    public void reset() {
        this.speed = 1.0f;
        this.pitch = 1.0f;
        final AudioFormat e = AudioFormat.NOT_SET;
        this.inputFormat = e;
        this.outputFormat = e;
        this.pendingOutputFormat = e;
        this.activeFormat = e;
        final ByteBuffer a = AudioProcessor.EMPTY_BUFFER;
        this.outputBuffer = a;
        this.outputShortBuffer = a.asShortBuffer();
        this.pendingOutput = a;
        this.pendingOutputIndex = -1;
        this.pendingConfigure = false;
        this.sonicState = null;
        this.inputBytes = 0L;
        this.outputBytes = 0L;
        this.inputEnded = false;
    }
}
