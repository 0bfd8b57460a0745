package app.filters

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType

/**
 * True when the type's declaration descriptor is either a TypeAliasDescriptor or a TypeParameterDescriptor.
 */
val IS_TYPE_ALIAS_OR_TYPE_PARAMETER: (UnwrappedType) -> Boolean = { type -> type.constructor.declarationDescriptor.let { it is TypeAliasDescriptor || it is TypeParameterDescriptor } }
