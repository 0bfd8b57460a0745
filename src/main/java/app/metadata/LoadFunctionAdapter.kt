/*
 * Wraps MemberDeserializer.loadFunction as a two-argument function reference object, so it can be
 * called with a deserializer and a ProtoBuf.Function and yields the loaded result as Any?.
 */
package app.metadata

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer

object LoadFunctionAdapter : FunctionReference(2), Function2<MemberDeserializer, ProtoBuf.Function, Any?> {
    override fun getOwner(): KDeclarationContainer =
        (Reflection.getOrCreateKotlinClass(MemberDeserializer::class.java))
    override val name: String get() = "loadFunction"
    /**
     * The JVM signature string gives the descriptor types of loadFunction's parameter and return
     * value.
     */
    override fun getSignature(): String =
        "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;"

    override fun invoke(p0: MemberDeserializer, p1: ProtoBuf.Function): Any? =
        p0.loadFunction(p1)
}
