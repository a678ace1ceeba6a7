/*
 * Serializes only a regex's pattern text and flags. On deserialization, readResolve recompiles
 * them into a kotlin.text.Regex that replaces this object.
 */
package app.regex;

import com.bumptech.glide.d;

import java.io.Serializable;
import java.util.regex.Pattern;

import kotlin.text.Regex;

public final class SerializedPattern implements Serializable {
    private static final long serialVersionUID = 0L;

    public final String pattern;
    public final int flags;

    public SerializedPattern(String str, int i) {
        this.pattern = str;
        this.flags = i;
    }

    private final Object readResolve() {
        // A stored pattern that is not valid makes deserialization throw PatternSyntaxException.
        Pattern compile = Pattern.compile(this.pattern, this.flags);
        d.s(compile, "compile(pattern, flags)");
        return new Regex(compile);
    }
}
