/*
 * RandomBase for older platforms: each thread gets its own java.util.Random from the RandomHolder
 * rather than sharing one instance.
 */
package app.random;

import com.bumptech.glide.d;

import java.util.Random;

public final class ThreadLocalRandomSource extends RandomBase {
    public final RandomHolder holder = new RandomHolder();

    @Override
    public final Random getRandom() {
        Object random = this.holder.get();
        d.s(random, "implStorage.get()");
        return (Random) random;
    }
}
