/*
 * Serialization proxy: on deserialization readResolve swaps it for the shared
 * RandomSource.DEFAULT.
 */
package app.random;

import java.io.Serializable;

public final class SerialSingleton implements Serializable {
    public static final SerialSingleton INSTANCE = new SerialSingleton();
    private static final long serialVersionUID = 0;

    private final Object readResolve() {
        return RandomSource.DEFAULT;
    }
}
