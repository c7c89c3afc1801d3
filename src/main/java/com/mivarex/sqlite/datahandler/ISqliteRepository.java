/*
 * Declares the data access operations of a SQLite repository: opening connections, running insert,
 * update and delete statements with parameters, reading one or many results through an
 * ISqliteObjectAssembler, and running table statements. Every method declares both SQLException
 * and SqliteDriverNotFoundException, so callers must handle or rethrow both.
 */
package com.mivarex.sqlite.datahandler;

import com.mivarex.sqlite.datahandler.exceptions.SqliteDriverNotFoundException;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

public interface ISqliteRepository {

    Connection getConnection() throws SQLException, SqliteDriverNotFoundException;

    /**
     * The flag chooses the auto-commit mode of the returned connection.
     */
    Connection getConnection(boolean autoCommit) throws SQLException, SqliteDriverNotFoundException;

    int insert(String query, Map<Integer, Object> parameters) throws SQLException, SqliteDriverNotFoundException;

    int update(String query, Map<Integer, Object> parameters) throws  SQLException, SqliteDriverNotFoundException;

    int delete(String query, Map<Integer, Object> parameters) throws SQLException, SqliteDriverNotFoundException;

    <T> T getSingle(String query, ISqliteObjectAssembler assembler) throws SQLException, SqliteDriverNotFoundException;

    <T> T getSingle(String query, Map<Integer, Object> parameters, ISqliteObjectAssembler assembler) throws SQLException, SqliteDriverNotFoundException;

    <T> List<T> getList(String query, ISqliteObjectAssembler assembler) throws SQLException, SqliteDriverNotFoundException;

    <T> List<T> getList(String query, Map<Integer, Object> parameters, ISqliteObjectAssembler assembler) throws SQLException, SqliteDriverNotFoundException;

    /**
     * Takes a complete SQL statement string and returns nothing, so success is shown only by not
     * throwing.
     */
    void createTable(String query) throws SQLException, SqliteDriverNotFoundException;

    void alterTable(String query) throws SQLException, SqliteDriverNotFoundException;

    void dropTable(String query) throws SQLException, SqliteDriverNotFoundException;
}
