package mathutil;

import gg.f_2;

import vf.e2_2;
import vf.s0_2;

import zf.m_2;

/**
 * Each method passes its two arguments unchanged to a matching m_2 call, so results and
 * zero-divisor behaviour are exactly those of that call.
 */
public final class UnsignedMathKt {
    @f_2
    @e2_2(
            markerClass = kotlin.c_2.class
    )
    @s0_2(
            version = "1.5"
    )
    public static final int divideUnsigned(int dividend, int divisor) {
        return m_2.b(dividend, divisor);
    }

    @f_2
    @e2_2(
            markerClass = kotlin.c_2.class
    )
    @s0_2(
            version = "1.5"
    )
    public static final long divideUnsigned(long dividend, long divisor) {
        return m_2.j(dividend, divisor);
    }

    @f_2
    @e2_2(
            markerClass = kotlin.c_2.class
    )
    @s0_2(
            version = "1.5"
    )
    public static final int remainderUnsigned(int dividend, int divisor) {
        return m_2.n(dividend, divisor);
    }

    @f_2
    @e2_2(
            markerClass = kotlin.c_2.class
    )
    @s0_2(
            version = "1.5"
    )
    public static final long remainderUnsigned(long dividend, long divisor) {
        return m_2.v(dividend, divisor);
    }
}
