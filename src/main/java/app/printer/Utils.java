/*
 * Static helpers shared across the package. They cover string builders that append values and
 * return the text, hash steps for the data-class hashCode methods, serializer setup with null
 * checks, null and cast guards, and mappers from small ordinal numbers to names. The class is
 * abstract and holds only static members, so it is used without instances.
 */
package app.printer;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RememberManager;
import androidx.compose.runtime.SlotWriter;

import io.ktor.utils.io.core.internal.NumbersKt;

import java.io.IOException;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.jvm.internal.Intrinsics;

public abstract class Utils {
    /**
     * The append helpers write their values in argument order and return the builder's whole text,
     * including whatever it held before.
     */
    public static String appendBooleanAndChar(StringBuilder builder, boolean value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * If getMessage returns null, StringBuilder appends the text null.
     */
    public static String appendExceptionMessage(Exception e, StringBuilder builder) {
        builder.append(e.getMessage());
        return builder.toString();
    }

    public static String appendFloatAndChar(StringBuilder builder, float value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendIntAndChar(StringBuilder builder, int value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendIoExceptionMessage(IOException e, StringBuilder builder) {
        builder.append(e.getMessage());
        return builder.toString();
    }

    public static String appendStringAndChar(StringBuilder builder, String value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendTwoStrings(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /**
     * The structure is begun before the checks, and the names only label the NullPointerException
     * raised when the returned encoder or the checked descriptor is null.
     */
    public static CompositeEncoder beginStructureChecked(Encoder encoder, PluginGeneratedSerialDescriptor descriptor, String outputName, PluginGeneratedSerialDescriptor checkedDescriptor, String descriptorName) {
        CompositeEncoder output = encoder.beginStructure(descriptor);
        Intrinsics.checkNotNullParameter(output, outputName);
        Intrinsics.checkNotNullParameter(checkedDescriptor, descriptorName);
        return output;
    }

    public static String cacheStatusName(int value) {
        // 1 gives MISS, 2 VALID and 3 EXPIRED; any other value returns the literal text null
        // rather than throwing.
        return value != 1 ? value != 2 ? value != 3 ? "null" : "EXPIRED" : "VALID" : "MISS";
    }

    public static String connectionTypeName(int value) {
        // Maps 1 to 4 to the four names in order, and any other number gives the text null.
        return value != 1 ? value != 2 ? value != 3 ? value != 4 ? "null" : "TCP_BIDI_COMM" : "IPP_MESSAGE" : "BLUETOOTH_BIDI_COMM" : "BLUETOOTH_PRINT";
    }

    /**
     * Only null passes; any object throws ClassCastException.
     */
    public static void ensureNullCast(Object obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
    }

    public static void ensureNullSourceCast(Object source) {
        if (source != null) {
            throw new ClassCastException();
        }
    }

    // The hash of an enum that is kept as its ordinal number.
    public static int enumHash(int value) {
        return Integer.hashCode(value);
    }

    // The values of an enum that is kept as ordinal numbers: 1 to count.
    public static int[] enumValues(int count) {
        // Example: count 3 gives {1, 2, 3}, count 0 gives an empty array, and a negative count
        // throws NegativeArraySizeException.
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    /**
     * Throws unconditionally, whatever the argument.
     */
    public static void failCast(Object obj) {
        throw new ClassCastException();
    }

    public static void failCastFrom(Object source) {
        throw new ClassCastException();
    }

    /**
     * The hash steps compute (hash(value) + seed) * multiplier, and chaining them with multiplier
     * 31 builds the polynomial hashes of the data classes; e.g. intHashStep(2, 31, 31) = 33 * 31 =
     * 1023.
     */
    public static int floatHashStep(float value, int seed, int multiplier) {
        return (Float.hashCode(value) + seed) * multiplier;
    }

    public static int intHashStep(int value, int seed, int multiplier) {
        return (Integer.hashCode(value) + seed) * multiplier;
    }

    /**
     * True for exactly 4 and 6.
     */
    public static final boolean isFourOrSix(int value) {
        return value == 6 || value == 4;
    }

    public static String joinWithChar(String first, char separator, String second) {
        return first + separator + second;
    }

    /**
     * Appends the Class through its toString, which puts class or interface before the name.
     */
    public static String joinWithClass(String prefix, Class type) {
        return new StringBuilder(prefix).append(type).toString();
    }

    public static String joinWithInts(String prefix, int first, String middle, int second) {
        return new StringBuilder(prefix).append(first).append(middle).append(second).toString();
    }

    public static String jsonTypeName(int value) {
        switch (value) {
            case 1:
                return "OBJECT";
            case 2:
                return "LIST";
            case 3:
                return "NUMBER";
            case 4:
                return "BOOLEAN";
            case 5:
                return "NULL";
            case 6:
                return "STRING";
            default:
                // throw null raises NullPointerException, so values outside 1 to 6 fail instead of
                // returning a name.
                throw null;
        }
    }

    public static String layoutStateName(int value) {
        // Maps 1 to 5 to the five names in order, and any other value gives the text null.
        return value != 1 ? value != 2 ? value != 3 ? value != 4 ? value != 5 ? "null" : "Idle" : "LookaheadLayingOut" : "LayingOut" : "LookaheadMeasuring" : "Measuring";
    }

    public static String layoutUsageName(int value) {
        // Maps 1 to 3 in order, with the text null for anything else.
        return value != 1 ? value != 2 ? value != 3 ? "null" : "NotUsed" : "InLayoutBlock" : "InMeasureBlock";
    }

    public static int longHashStep(long value, int seed, int multiplier) {
        return (Long.hashCode(value) + seed) * multiplier;
    }

    // failLongToIntConversion always throws; the returned value is never reached.
    public static Void longToIntFailure(long value, String name) {
        return NumbersKt.failLongToIntConversion(value, name);
    }

    public static StringBuilder newBuilderWith(String str) {
        return new StringBuilder().append(str);
    }

    public static StringBuilder newBuilderWithInt(String prefix, int value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static StringBuilder newBuilderWithStrings(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    public static StringBuilder newBuilderWithTwoInts(String prefix, int first, String middle, int second, String suffix) {
        return new StringBuilder(prefix).append(first).append(middle).append(second).append(suffix);
    }

    /**
     * The four flags are passed to the Composer in argument order, and the booleans it returns are
     * ignored.
     */
    public static void recordChanges(Composer tracker, boolean first, boolean second, boolean third, boolean fourth) {
        tracker.changed(first);
        tracker.changed(second);
        tracker.changed(third);
        tracker.changed(fourth);
    }

    /**
     * A present value of 0 counts as missing and any non-zero value passes; the message is the
     * given name followed by must not be null.
     */
    public static void requireNotNull(int present, String str) {
        if (present == 0) {
            NullPointerException nullPointerException = new NullPointerException(str + " must not be null");
            throw nullPointerException;
        }
    }

    /**
     * Same test as requireNotNull, with the name placed after a fixed parameter message.
     */
    public static void requireNotNullMessage(int present, String str) {
        if (present == 0) {
            NullPointerException nullPointerException = new NullPointerException("Parameter specified as non-null is null: parameter " + str);
            throw nullPointerException;
        }
    }

    /**
     * Checks run in argument order, so the first null argument is the one named in the exception.
     */
    public static void requireNotNullArgs(Applier<?> applier, String applierName, SlotWriter slots, String slotsName, RememberManager rememberTracker, String rememberTrackerName) {
        Intrinsics.checkNotNullParameter(applier, applierName);
        Intrinsics.checkNotNullParameter(slots, slotsName);
        Intrinsics.checkNotNullParameter(rememberTracker, rememberTrackerName);
    }

    /**
     * value must be non-null because String.hashCode is called on it directly.
     */
    public static int stringHashStep(String value, int seed, int multiplier) {
        return (value.hashCode() + seed) * multiplier;
    }

    public static String tokenTypeName(int value) {
        // Maps 1 to 17 to the token names in order, and any other value throws
        // NullPointerException through throw null.
        switch (value) {
            case 1:
                return "START";
            case 2:
                return "END";
            case 3:
                return "COMMA";
            case 4:
                return "EQUALS";
            case 5:
                return "COLON";
            case 6:
                return "OPEN_CURLY";
            case 7:
                return "CLOSE_CURLY";
            case 8:
                return "OPEN_SQUARE";
            case 9:
                return "CLOSE_SQUARE";
            case 10:
                return "VALUE";
            case 11:
                return "NEWLINE";
            case 12:
                return "UNQUOTED_TEXT";
            case 13:
                return "IGNORED_WHITESPACE";
            case 14:
                return "SUBSTITUTION";
            case 15:
                return "PROBLEM";
            case 16:
                return "COMMENT";
            case 17:
                return "PLUS_EQUALS";
            default:
                throw null;
        }
    }
}
