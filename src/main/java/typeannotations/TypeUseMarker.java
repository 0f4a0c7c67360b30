/*
 * Checker Framework type qualifier for type uses and type parameters, placed beneath
 * ParentQualifier in its hierarchy.
 */
package typeannotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.SubtypeOf;

@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@SubtypeOf(ParentQualifier.class)
public @interface TypeUseMarker {
}
