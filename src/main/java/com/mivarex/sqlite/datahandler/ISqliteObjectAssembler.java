/*
 * Converts a JDBC ResultSet into a value of type T for callers.
 */
package com.mivarex.sqlite.datahandler;

import java.sql.ResultSet;
import java.sql.SQLException;

public interface ISqliteObjectAssembler<T> {

    T assemble(ResultSet resultSet) throws SQLException;

}
