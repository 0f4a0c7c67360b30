/*
 * Exposes unsigned division and remainder for int and long values, reading each argument's bits as
 * an unsigned number rather than as a signed two's-complement value.
 */
package mathutil;

import kotlin.ExperimentalUnsignedTypes;
import kotlin.SinceKotlin;
import kotlin.WasExperimental;
import kotlin.internal.InlineOnly;

/**
 * Each method passes its two arguments unchanged to the matching JDK unsigned call, so results and
 * zero-divisor behaviour are exactly those of that call.
 */
public final class UnsignedMathKt {
    @InlineOnly
    @WasExperimental(
            markerClass = ExperimentalUnsignedTypes.class
    )
    @SinceKotlin(
            version = "1.5"
    )
    public static final int divideUnsigned(int dividend, int divisor) {
        // Example: divideUnsigned(-1, 2) reads -1 as 4294967295 and returns 2147483647.
        return Integer.divideUnsigned(dividend, divisor);
    }

    @InlineOnly
    @WasExperimental(
            markerClass = ExperimentalUnsignedTypes.class
    )
    @SinceKotlin(
            version = "1.5"
    )
    public static final long divideUnsigned(long dividend, long divisor) {
        // Example: -1L reads as 2^64 − 1, so dividing by 2 gives Long.MAX_VALUE.
        return Long.divideUnsigned(dividend, divisor);
    }

    @InlineOnly
    @WasExperimental(
            markerClass = ExperimentalUnsignedTypes.class
    )
    @SinceKotlin(
            version = "1.5"
    )
    public static final int remainderUnsigned(int dividend, int divisor) {
        // Example: remainderUnsigned(-1, 10) takes 4294967295 mod 10 and returns 5.
        return Integer.remainderUnsigned(dividend, divisor);
    }

    @InlineOnly
    @WasExperimental(
            markerClass = ExperimentalUnsignedTypes.class
    )
    @SinceKotlin(
            version = "1.5"
    )
    public static final long remainderUnsigned(long dividend, long divisor) {
        // Example: -1L mod 10 read as unsigned is 5, whereas the signed % operator would give -1.
        return Long.remainderUnsigned(dividend, divisor);
    }
}
