/*
 * Serializable random that delegates every call to RandomSource.IMPL; writeReplace writes it as
 * SerialSingleton, so deserializing always yields the single DEFAULT instance.
 */
package app.random;

import java.io.Serializable;

public final class SerializableRandom extends RandomSource implements Serializable {
    private final Object writeReplace() {
        return SerialSingleton.INSTANCE;
    }

    @Override
    public final int nextBits(int bitCount) {
        return RandomSource.IMPL.nextBits(bitCount);
    }

    @Override
    public final int nextInt() {
        return RandomSource.IMPL.nextInt();
    }

    @Override
    public final int nextInt(int from, int until) {
        return RandomSource.IMPL.nextInt(from, until);
    }
}
