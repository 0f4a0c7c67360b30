/*
 * Exposes a byte mask decoded once from hex at class load, through a static getter, plus a fixed
 * byte count.
 */
package app.constants;

import org.jetbrains.annotations.NotNull;

import okio.ByteString;

public final class MaskConstants {
    @NotNull
    public static final ByteString mask = ByteString.Companion.decodeHex("000000ffff");
    public static final int byteCount = 4;

    public static final ByteString getMask() {
        return mask;
    }
}
