// Stands in for ObjectBox's FileCorruptException: a store file could not be read; see io.objectbox.BoxStore.
package io.objectbox.exception;

public class FileCorruptException extends RuntimeException {
    public FileCorruptException(String message, Throwable cause) {
        super(message, cause);
    }
}
