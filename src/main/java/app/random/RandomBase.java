/*
 * Random source backed by a java.util.Random that each subclass supplies.
 */
package app.random;

import java.util.Random;

public abstract class RandomBase extends RandomSource {
    public abstract Random getRandom();

    @Override
    public final int nextBits(int bitCount) {
        // Keeps the top bitCount bits, so bitCount 3 gives nextInt >>> 29, a value from 0 to 7;
        // the mask makes a count of 0 return 0.
        return getRandom().nextInt() >>> (32 - bitCount) & (-bitCount >> 31);
    }

    @Override
    public final int nextInt() {
        return getRandom().nextInt();
    }
}
