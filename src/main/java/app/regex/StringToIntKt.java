/*
 * Parses a decimal string into an Integer. It returns null instead of throwing for empty input, a
 * lone sign, any non-digit character or a value outside the int range.
 */
package app.regex;

import com.bumptech.glide.d;

import kotlin.text.CharsKt;

public abstract class StringToIntKt {
    public static Integer toIntOrNull(String str) {
        d.t(str, "<this>");
        CharsKt.checkRadix(10);
        int length = str.length();
        if (length != 0) {
            // accumulated as a negative number so Integer.MIN_VALUE fits
            int result = 0;
            char firstChar = str.charAt(0);
            int limit = -2147483647;
            int index;
            boolean isNegative;
            // a sign character sorts below '0'
            if (d.compareInts(firstChar, 48) < 0) {
                index = 1;
                if (length == 1) {
                    return null;
                }
                if (firstChar == '-') {
                    limit = Integer.MIN_VALUE;
                    isNegative = true;
                } else {
                    if (firstChar != '+') {
                        return null;
                    }
                    isNegative = false;
                }
            } else {
                isNegative = false;
                index = 0;
            }
            // starts at the bound for radix 36 and is narrowed on first use
            int limitBeforeMul = -59652323;
            for (; index < length; index++) {
                int digit = Character.digit((int) str.charAt(index), 10);
                if (digit < 0) {
                    return null;
                }
                if (result < limitBeforeMul) {
                    if (limitBeforeMul != -59652323) {
                        return null;
                    }
                    // The first time result drops below the start bound, the bound becomes
                    // limit/10, which is -214748364 for either sign. A second drop below it means
                    // one more multiply by 10 would overflow.
                    limitBeforeMul = limit / 10;
                    if (result < limitBeforeMul) {
                        return null;
                    }
                }
                int shifted = result * 10;
                // Example: for "2147483648", shifted is -2147483640, which is below -2147483647 +
                // 8, so the result is null. With a leading '-', the bound is -2147483648 + 8,
                // which equals shifted, so Integer.MIN_VALUE is returned.
                if (shifted < limit + digit) {
                    return null;
                }
                result = shifted - digit;
            }
            return isNegative ? Integer.valueOf(result) : Integer.valueOf(-result);
        }
        return null;
    }
}
