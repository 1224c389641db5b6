/*
 * Merges two type-system context interfaces into one, adding no members.
 */
package kotlin.reflect.jvm.internal.impl.types.model

interface TypeSystemInferenceExtensionContext : TypeSystemCommonSuperTypesContext, TypeSystemContext
