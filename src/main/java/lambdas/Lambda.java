/*
 * Stores the argument count once, at construction; PelvimexTask passes 2.
 */
package lambdas;

/**
 * A callback object that takes arity arguments.
 */
public abstract class Lambda {
    public final int arity;

    public Lambda(int arity) {
        this.arity = arity;
    }
}
