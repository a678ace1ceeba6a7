/*
 * Gives each thread its own lazily created java.util.Random.
 */
package app.random;

import java.util.Random;

public final class RandomHolder extends ThreadLocal {
    @Override // java.lang.ThreadLocal
    public final Object initialValue() {
        return new Random();
    }
}
