package typeannotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

import zi.v_2;

/**
 * Applies only to type uses and type parameters, not declarations.
 */
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@v_2(ParentQualifier.class)
public @interface TypeUseMarker {
}
