/*
 * Encodes and decodes NetworkPrinter as a kotlinx.serialization structure of four indexed
 * elements: ip, dns, port and onError. serialize writes them by index between one beginStructure
 * and endStructure call. deserialize takes indices in whatever order the decoder yields them and
 * sets one bit per element read. It then passes the values and the bits to the NetworkPrinter
 * constructor.
 */
package app.printer

import com.jalmetra.jsprintmanager.NetworkPrinter
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object NetworkPrinterSerializer : GeneratedSerializer<NetworkPrinter> {
    /**
     * The order of element calls fixes indices 0 to 3, which serialize and deserialize rely on.
     * ip and dns are required; port and onError are optional.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.jalmetra.jsprintmanager.NetworkPrinter") {
        element<String>("ip")
        element<String>("dns")
        element<Int>("port", isOptional = true)
        element("onError", PolymorphicSerializer(Function1::class).nullable.descriptor, isOptional = true)

    }

    /**
     * One serializer per index, in the same order as the descriptor elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        Int.serializer(),
        PolymorphicSerializer(Function1::class).nullable
    )

    override fun serialize(encoder: Encoder, value: NetworkPrinter) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        output.encodeStringElement(desc, 0, value.ip)
        output.encodeStringElement(desc, 1, value.dns)
        // Port is written when the format asks for defaults or when it is not 0, so a port of 0 is
        // left out under a format that omits defaults.
        if (output.shouldEncodeElementDefault(desc, 2) || value.port != 0) output.encodeIntElement(desc, 2, value.port)
        // onError follows the same rule: a null value is skipped unless defaults are requested,
        // and a non-null value goes through the polymorphic Function1 serializer.
        if (output.shouldEncodeElementDefault(desc, 3) || value.onError != null) output.encodeNullableSerializableElement(desc, 3, PolymorphicSerializer(Function1::class), value.onError)
        output.endStructure(desc)
    }

    override fun deserialize(decoder: Decoder): NetworkPrinter {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // The result of decodeSequentially is not used, so elements are always read through the
        // decodeElementIndex loop below.
        input.decodeSequentially()
        var ip: String? = null
        var dns: String? = null
        var port = 0
        var onError: Function1<*, *>? = null
        // bit mask of the elements read so far
        var mask = 0
        var decoding = true
        while (decoding) {
            // -1 ends the loop when the decoder has no more elements; any index outside 0 to 3
            // throws.
            when (val index = input.decodeElementIndex(desc)) {
                -1 -> decoding = false
                // Each index sets its own bit: ip 1, dns 2, port 4, onError 8. For example,
                // reading only ip and port gives mask 5.
                0 -> {
                    ip = input.decodeStringElement(desc, 0)
                    mask = mask or 1
                }
                1 -> {
                    dns = input.decodeStringElement(desc, 1)
                    mask = mask or 2
                }
                2 -> {
                    port = input.decodeIntElement(desc, 2)
                    mask = mask or 4
                }
                3 -> {
                    // The current onError value is passed as the previous value for the nullable
                    // decode.
                    onError = input.decodeNullableSerializableElement(
                        desc,
                        3,
                        PolymorphicSerializer(Function1::class),
                        onError
                    )
                    mask = mask or 8
                }
                else -> throw SerializationException("An unknown field for index $index")
            }
        }

        input.endStructure(desc)

        // The mask is passed along with the values. Absent elements stay null, or 0 for port.
        return NetworkPrinter(mask, ip, dns, port, onError)
    }
}
