// Stand-in for the AMR codec's AmrEncoder (io.kvh.media.amr), a native codec: writes AMR 12.2 frames that hold silence.
package io.kvh.media.amr;

import java.util.Arrays;

public class AmrEncoder {

    public enum Mode { MR122 }

    /** Bytes of one AMR-NB 12.2 kbit/s frame, its header byte included. */
    private static final int MR122_FRAME_SIZE = 32;
    /** Frame header: frame type 7 (12.2 kbit/s), quality bit set. */
    private static final byte MR122_HEADER = 0x3C;

    public static void init(int dtx) {
    }

    /** Writes one frame for 160 PCM samples into out and returns its size; the samples are not coded. */
    public static int encode(int mode, short[] in, byte[] out) {
        Arrays.fill(out, 0, MR122_FRAME_SIZE, (byte) 0);
        out[0] = MR122_HEADER;
        return MR122_FRAME_SIZE;
    }

    public static void exit() {
    }
}
