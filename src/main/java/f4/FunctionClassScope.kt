package f4

import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionClassDescriptor
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionInvokeDescriptor.Factory
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionTypeKind
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.scopes.GivenFunctionsMemberScope
import kotlin.reflect.jvm.internal.impl.resolve.scopes.ResolutionScope
import kotlin.reflect.jvm.internal.impl.storage.StorageManager

/** Member scope of a [FunctionClassDescriptor]: one function for the first two function kinds, none otherwise. */
class FunctionClassScope(storageManager: StorageManager, containingClass: FunctionClassDescriptor) :
    GivenFunctionsMemberScope(storageManager, containingClass) {
    /**
     * Function and SuspendFunction differ only in the isSuspend flag passed to Factory.create. Every later kind has no
     * functions.
     */
    override fun computeDeclaredFunctions(): List<FunctionDescriptor> {
        val decl = containingClass as FunctionClassDescriptor
        val function = when (decl.functionTypeKind) {
            FunctionTypeKind.Function.INSTANCE -> Factory.create(decl, false)
            FunctionTypeKind.SuspendFunction.INSTANCE -> Factory.create(decl, true)
            else -> return emptyList()
        }
        return listOf(function)
    }

    // The library's default; MemberScopeImpl has it only as a bridge, which Kotlin does not see.
    override fun recordLookup(name: Name, location: LookupLocation) = ResolutionScope.DefaultImpls.recordLookup(this, name, location)
}
