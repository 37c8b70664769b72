/*
 * The private constructor leaves INSTANCE as the only scope, so identity comparison is enough.
 */
package execution;

/**
 * The scope of tasks that belong to the whole app rather than to one screen.
 */
public final class GlobalTaskScope {
    public static final GlobalTaskScope INSTANCE = new GlobalTaskScope();

    private GlobalTaskScope() {
    }
}
