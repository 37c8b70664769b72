/*
 * Defines a callback that receives CloseableResource values and can return a text description.
 */
package app.transfer;

public interface ResourceVisitor {
    void visit(CloseableResource resource);
    String describe();
}
