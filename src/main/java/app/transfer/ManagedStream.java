/*
 * Another empty Closeable subtype, with no type link to CloseableResource.
 */
package app.transfer;

import java.io.Closeable;

public interface ManagedStream extends Closeable {}
