package core;

/**
 * A connection that a Play services caller hands in with its client.
 */
public interface ClientConnection {
}
