/*
 * Marks types for registration; CLASS retention keeps the mark in class files but out of reach of
 * runtime reflection.
 */
package g.channel.pay;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = {ElementType.TYPE})
@Retention(value = RetentionPolicy.CLASS)
public @interface ServiceRegistration {
    String value() default "";
}
