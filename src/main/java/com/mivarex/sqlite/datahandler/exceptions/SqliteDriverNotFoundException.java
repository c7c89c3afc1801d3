/*
 * Checked exception, with an optional message, declared by every ISqliteRepository method.
 */
package com.mivarex.sqlite.datahandler.exceptions;

public class SqliteDriverNotFoundException extends Exception {

    public SqliteDriverNotFoundException() {
        super();
    }

    public SqliteDriverNotFoundException(String message) {
        super(message);
    }
}
