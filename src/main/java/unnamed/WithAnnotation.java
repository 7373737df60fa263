package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(
        RetentionPolicy.RUNTIME // Ensures this annotation is available at runtime
)
public @interface WithAnnotation {
    Class with() default Serializer.class;
}
