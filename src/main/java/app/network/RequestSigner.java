package app.network;

import com.bumptech.glide.d;

import f3.h_2;
import f3.k_2;

import g3.b0_2;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Map;

public abstract class RequestSigner {
    public static final k_2 headersLazy = d2.a.E(RetrofitProvider.INSTANCE);
    public static String appId;
    public static String appKey;
    public static String salt;

    public static Map signedHeaders() {
        try {
            long currentTimeMillis = System.currentTimeMillis();
            // The signed input is the millisecond timestamp followed by the salt. A null salt
            // becomes the text "null".
            String input = currentTimeMillis + salt;
            d.t(input, "input");
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            byte[] bytes = input.getBytes(a4.a.a);
            d.s(bytes, "this as java.lang.String).getBytes(charset)");
            String mes_digest = new BigInteger(1, messageDigest.digest(bytes)).toString(16);
            // BigInteger drops leading zeros, so this pads back to the fixed 32 hex digits of an
            // MD5 digest; a 30-digit result gains two zeros.
            while (mes_digest.length() < 32) {
                mes_digest = "0" + mes_digest;
            }
            String id = appKey;
            d.q(id);
            // The sign value pairs the digest with the exact timestamp it was computed from.
            return b0_2.F(new h_2[] {
                    new h_2("X-LC-Id", id),
                    new h_2("X-LC-Sign", mes_digest + "," + currentTimeMillis),
                    new h_2("Content-Type", "application/json")});
        } catch (Throwable th) {
            // Checked exceptions, such as a missing MD5 algorithm, propagate without being
            // wrapped.
            throw sneakyThrow(th);
        }

    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
