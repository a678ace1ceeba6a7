/*
 * Builds the headers for a signed request: an id header from appKey, and a signature made from the
 * MD5 of the current time joined with salt, then a comma and that time. It also adds a JSON
 * content type. Each call takes a fresh timestamp, so the signature changes from one millisecond
 * to the next.
 */
package app.network;

import com.bumptech.glide.d;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.text.Charsets;

public abstract class RequestSigner {
    public static final Lazy retrofitLazy = LazyKt.lazy(RetrofitProvider.INSTANCE);
    public static String appId;
    // The store's key and signing salt come from the settings config.app.key and config.salt.
    public static String appKey = System.getProperty("config.app.key");
    public static String salt = System.getProperty("config.salt");

    public static Map signedHeaders() {
        try {
            long currentTimeMillis = System.currentTimeMillis();
            String input = currentTimeMillis + salt;
            d.t(input, "input");
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            byte[] bytes = input.getBytes(Charsets.UTF_8);
            d.s(bytes, "this as java.lang.String).getBytes(charset)");
            // BigInteger drops leading zero nibbles, so the loop pads back to the 32 hex
            // characters of a 128-bit digest; a digest whose first byte is 0x0a yields 31
            // characters and gets one zero.
            String hexDigest = new BigInteger(1, messageDigest.digest(bytes)).toString(16);
            while (hexDigest.length() < 32) {
                hexDigest = "0" + hexDigest;
            }
            String id = appKey;
            d.q(id);
            return MapsKt.mapOf(new Pair[] {
                    new Pair("X-LC-Id", id),
                    new Pair("X-LC-Sign", hexDigest + "," + currentTimeMillis),
                    new Pair("Content-Type", "application/json")});
        } catch (Throwable th) {
            // Checked exceptions such as NoSuchAlgorithmException escape as the original
            // throwable, not wrapped.
            throw sneakyThrow(th);
        }

    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
