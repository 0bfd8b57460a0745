package app.metadata

import a5.y_2
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import s5.z_2

/**
 * A two-argument function reference that calls loadFunction on its first argument. Owner, name and
 * signature describe that target for reflection.
 */
object LoadFunctionAdapter : FunctionReference(2), Function2<z_2, y_2, Any?> {
    override fun getOwner(): KDeclarationContainer =
        (Reflection.getOrCreateKotlinClass(z_2::class.java))
    override fun getName(): String = "loadFunction"
    override fun getSignature(): String =
        "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;"

    override fun invoke(p0: z_2, p1: y_2): Any? =
        p0.loadFunction(p1)
}
