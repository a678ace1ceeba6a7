/*
 * Base random API whose shared implementation IMPL is picked once by platform version, plus a
 * serializable DEFAULT that forwards to it.
 */
package app.random;

import android.os.Build;

import com.bumptech.glide.d;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public abstract class RandomSource {
    public static final RandomBase IMPL;
    public static final SerializableRandom DEFAULT = new SerializableRandom();

    public abstract int nextBits(int bitCount);

    public abstract int nextInt();

    static {
        Integer version = Build.VERSION.SDK_INT;
        // A null version, or one of 34 and up, selects the platform ThreadLocalRandom. Otherwise a
        // thread-local java.util.Random is used.
        IMPL = (version == null || version.intValue() >= 34) ? new RandomBase() {
            @Override
            public Random getRandom() {
                return ThreadLocalRandom.current();
            }
        } : new ThreadLocalRandomSource();
    }

    public int nextInt(int from, int until) {
        if (until <= from) {
            Integer fromValue = Integer.valueOf(from);
            Integer untilValue = Integer.valueOf(until);
            d.t(fromValue, "from");
            d.t(untilValue, "until");
            throw new IllegalArgumentException("Random range is empty: [" + fromValue + ", " + untilValue + ").");
        }
        int i = until - from;
        // A span that overflowed to a negative value other than MIN_VALUE goes to the final loop,
        // which redraws whole ints until one lies in range.
        if (i > 0 || i == Integer.MIN_VALUE) {
            // A power-of-two span uses top bits directly; from 10 until 18 spans 8 and returns 10
            // plus 3 random bits.
            if (((-i) & i) == i) {
                return from + nextBits(31 - Integer.numberOfLeadingZeros(i));
            }
            while (true) {
                int bits = nextInt() >>> 1;
                int value = bits % i;
                // Rejects draws in the last partial block of size i, where the sum overflows to
                // negative, so every residue is equally likely.
                if (((i - 1) + (bits - value)) >= 0) {
                    return from + value;
                }
            }
        }
        while (true) {
            int value = nextInt();
            if (from <= value && value < until) {
                return value;
            }
        }
    }
}
