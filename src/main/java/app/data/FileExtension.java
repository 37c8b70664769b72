/*
 * Wraps one extension string, which DataHolder.writeToCache appends to the names of the files it
 * writes.
 */
package app.data;

/**
 * A cached file's extension, dot included (".json").
 */
public final class FileExtension {
    public final String extension;

    public FileExtension(String extension) {
        this.extension = extension;
    }
}
