// Stand-in for kotlinx-serialization-json's @JsonIgnoreUnknownKeys class annotation (added in
// 1.8; the served 1.6.3 has none), as unnamed.JsonDescriptorUtils names it. No class of the app
// carries it.
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface JsonNameAnnotation {
}
