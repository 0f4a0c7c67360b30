package app.constants;

import annotations.NotNull;

import okio.ByteString;

public final class MaskConstants {
    @NotNull
    public static final ByteString mask = ByteString.Companion.i("000000ffff");
    public static final int byteCount = 4;

    /**
     * Returns the one shared instance held in mask, never a new one.
     */
    public static final ByteString getMask() {
        return mask;
    }
}
