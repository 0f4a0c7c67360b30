package typeannotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * The qualifier that {@link TypeUseMarker} is a subtype of.
 */
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface ParentQualifier {
}
