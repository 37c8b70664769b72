package iid;

/**
 * The instance id service whose answers getToken reads.
 */
public interface InstanceIdClient {
}
