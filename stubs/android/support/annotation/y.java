/*
 * Stand-in for the obfuscated support annotation that startservice.onBind carries; it has no
 * effect.
 */
package android.support.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
public @interface y {
}
