/*
 * Builds a table from websocket FrameType ordinals to case numbers for a switch: TEXT gives 1,
 * BINARY gives 2, and every other frame type gives 0. A constant missing at run time is caught and
 * its entry also stays 0.
 */
package app.printer;

import io.ktor.websocket.FrameType;

public abstract class FrameTypeSwitchMap {
    public static final int[] $SwitchMap$io$ktor$websocket$FrameType;

    static {
        int[] mapping = new int[FrameType.values().length];
        try {
            mapping[FrameType.TEXT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[FrameType.BINARY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$io$ktor$websocket$FrameType = mapping;
    }
}
