// Stand-in for the AMR codec's AmrDecoder (io.kvh.media.amr), a native codec: decodes every frame to silence.
package io.kvh.media.amr;

import java.util.Arrays;

public class AmrDecoder {

    public static long init() {
        return 1L;
    }

    /** Fills out with the 160 PCM samples of one frame: silence, as no AMR decoder runs here. */
    public static void decode(long state, byte[] in, short[] out) {
        Arrays.fill(out, (short) 0);
    }

    /** Releases a decoder's state: none is held here. */
    public static void exit(long state) {
    }
}
