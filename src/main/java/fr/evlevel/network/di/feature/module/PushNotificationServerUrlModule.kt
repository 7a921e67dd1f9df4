/*
 * Declares an empty PushNotificationServerUrlModule class. It also adds an extension on
 * LazyJavaResolverContext that wraps an annotation owner in a new LazyJavaAnnotations, passing the
 * receiver context, the owner and false.
 */
package fr.evlevel.network.di.feature.module

import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaAnnotations
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotationOwner

class PushNotificationServerUrlModule

fun LazyJavaResolverContext.resolveAnnotations(annotationsOwner: JavaAnnotationOwner): LazyJavaAnnotations {
  return LazyJavaAnnotations(this, annotationsOwner, false)
}
