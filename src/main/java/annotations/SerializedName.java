package annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Gives the JSON name of a field or method.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface SerializedName {

  /**
   * The name of the field when it is serialized/deserialized to/from JSON.
   */
  String value();

  /**
   * The alternate names that can also be deserialized to the same field.
   */
  String[] alternate() default {};
}
