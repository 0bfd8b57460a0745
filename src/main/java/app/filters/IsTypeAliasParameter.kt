package app.filters

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType

/**
 * True only when the type's declaration descriptor is a TypeParameterDescriptor whose containingDeclaration is a TypeAliasDescriptor.
 */
val IS_TYPE_ALIAS_PARAMETER: (UnwrappedType) -> Boolean = { it ->
    (it.constructor.declarationDescriptor.let { it is TypeParameterDescriptor && it.containingDeclaration is TypeAliasDescriptor })
}
