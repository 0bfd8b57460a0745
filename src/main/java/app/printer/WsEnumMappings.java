/*
 * Builds lookup tables that turn an enum ordinal into a switch case number, with
 * $EnumSwitchMapping$0 as the published table.
 */
package app.printer;

public abstract class WsEnumMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The length follows Utils.enumValues(4). Ordinal n maps to case n + 1, and a store that
        // fails is skipped, leaving 0.
        int[] mapping = new int[Utils.enumValues(4).length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        // Published only after every store has been attempted.
        $EnumSwitchMapping$0 = mapping;
        // A second table uses the same rule, ordinal n to case n + 1, and is sized from
        // Utils.enumValues(3).
        int[] secondMapping = new int[Utils.enumValues(3).length];
        try {
            secondMapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            secondMapping[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            secondMapping[2] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
