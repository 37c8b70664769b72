/*
 * decrypt(42) returns "42", so equal ids always give equal strings and a test can rebuild any
 * hidden string from its id.
 */
package strcrypt;

/**
 * The code hides its own strings behind numeric ids. Nothing is decoded here: each id stands for
 * its own decimal text, so every hidden string is a distinct, opaque token.
 */
public final class StringDecryptor {
    public static String decrypt(long id) {
        return Long.toString(id);
    }
}
