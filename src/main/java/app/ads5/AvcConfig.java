/*
 * Reads an AVC decoder configuration record into the parameter-set units a decoder needs, each
 * prefixed with a four-byte start code. It also returns the size of the NAL length field, and the
 * picture size, pixel aspect ratio and codec string taken from the first SPS. Input that runs past
 * the end surfaces as a ParserException.
 */
package app.ads5;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.util.CodecSpecificDataUtil;
import com.google.android.exoplayer2.util.NalUnitUtil;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.util.ArrayList;
import java.util.List;

public final class AvcConfig {
    public static AvcConfig parse(ParsableByteArray data) throws ParserException {
        try {
            data.skipBytes(4);
            // The low two bits hold the length-field size minus one, so 0xFF gives 4; a result of
            // 3 throws IllegalStateException, which the catch below does not turn into a
            // ParserException.
            int nalLengthSize = (data.readUnsignedByte() & 3) + 1;
            if (nalLengthSize == 3) {
                throw new IllegalStateException();
            }
            ArrayList<byte[]> initializationData = new ArrayList<>();
            // Only the low five bits count the SPS units, so 0xE1 gives 1; the PPS count read
            // below uses the whole byte.
            int spsCount = data.readUnsignedByte() & 31;
            for (int j = 0; j < spsCount; ++j) {
                int length = data.readUnsignedShort();
                int offset = data.getPosition();
                data.skipBytes(length);
                byte[] source = data.getData();
                // Each unit is a 16-bit length followed by its bytes; a 20-byte unit becomes a
                // 24-byte array with the start code in front.
                byte[] nalUnit = new byte[length + 4];
                System.arraycopy(NalUnitUtil.NAL_START_CODE, 0, nalUnit, 0, 4);
                System.arraycopy(source, offset, nalUnit, 4, length);
                initializationData.add(nalUnit);
            }
            int ppsCount = data.readUnsignedByte();
            for (int k = 0; k < ppsCount; ++k) {
                int length = data.readUnsignedShort();
                int offset = data.getPosition();
                data.skipBytes(length);
                byte[] source = data.getData();
                byte[] nalUnit = new byte[length + 4];
                System.arraycopy(NalUnitUtil.NAL_START_CODE, 0, nalUnit, 0, 4);
                System.arraycopy(source, offset, nalUnit, 4, length);
                initializationData.add(nalUnit);
            }
            String codecs = null;
            float pixelWidthAspectRatio = 1.0f;
            int width = -1;
            int height = -1;
            // With no SPS, width and height stay -1, the ratio stays 1.0 and codecs stays null.
            if (spsCount > 0) {
                byte[] array = initializationData.get(0);
                // The first list entry, start code included, is parsed with nalLengthSize passed
                // as the start offset.
                NalUnitUtil.SpsData sps = NalUnitUtil.parseSpsNalUnit(array, nalLengthSize, array.length);
                width = sps.width;
                height = sps.height;
                pixelWidthAspectRatio = sps.pixelWidthAspectRatio;
                codecs = CodecSpecificDataUtil.buildAvcCodecString(sps.profileIdc, sps.constraintsFlagsAndReservedZero2Bits, sps.levelIdc);
            }
            return new AvcConfig(initializationData, nalLengthSize, width, height, pixelWidthAspectRatio, codecs);
        }
        catch (ArrayIndexOutOfBoundsException e) {
            throw new ParserException("Error parsing AVC config", e);
        }
    }

    public final List<byte[]> initializationData;
    public final int nalLengthSize;
    public final int width;
    public final int height;
    public final float pixelRatio;
    public final String codecs;

    public AvcConfig(final ArrayList<byte[]> initializationData, final int nalLengthSize, final int width, final int height, final float pixelRatio, final String codecs) {
        this.initializationData = initializationData;
        this.nalLengthSize = nalLengthSize;
        this.width = width;
        this.height = height;
        this.pixelRatio = pixelRatio;
        this.codecs = codecs;
    }
}
