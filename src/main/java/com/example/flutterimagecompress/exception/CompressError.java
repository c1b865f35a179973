/*
 * Checked exception that carries only a message, handed straight to Exception.
 */
package com.example.flutterimagecompress.exception;

public final class CompressError extends Exception {
    public CompressError(String message) {
        super(message);
    }
}
