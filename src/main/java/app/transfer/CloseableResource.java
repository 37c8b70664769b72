/*
 * Declares an empty subtype of Closeable, so implementers only need to supply close().
 */
package app.transfer;

import java.io.Closeable;

public interface CloseableResource extends Closeable {}
