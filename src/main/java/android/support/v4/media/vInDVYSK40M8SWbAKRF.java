package android.support.v4.media;

public final class vInDVYSK40M8SWbAKRF {
    /** A StringBuilder that starts with the text. */
    public static StringBuilder DTv5dYrd7nVDR(String text) {
        return new StringBuilder(text);
    }
}
