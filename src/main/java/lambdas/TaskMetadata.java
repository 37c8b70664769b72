/*
 * Kept at runtime and allowed on types only, so reflection can read a task class's c, f, l and m
 * values; PelvimexTask gives an empty l.
 */
package lambdas;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Where a task comes from: its class (c), source file (f), line numbers (l) and method (m).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface TaskMetadata {
    String c();

    String f();

    int[] l();

    String m();
}
