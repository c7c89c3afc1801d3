/*
 * Runs SQLite statements over JDBC, where each public operation opens its own connection to the
 * file path given at construction, binds positional parameters, runs the statement and closes the
 * connection. Reads go through getList, which builds one object per row with the assembler, and
 * getSingle, delete and the table methods reuse getList or update.
 */
package com.mivarex.sqlite.datahandler;

import com.mivarex.sqlite.datahandler.exceptions.*;

import java.sql.*;
import java.util.*;

public class SqliteRepository implements ISqliteRepository {

    private final String url;

    /**
     * Loading the driver class here turns a missing driver into a SqliteDriverNotFoundException at
     * construction rather than at the first connection.
     */
    public SqliteRepository(String path) throws SqliteDriverNotFoundException {
        try {
            Class.forName("org.sqlite.JDBC");
        } catch (ClassNotFoundException exception) {
            throw new SqliteDriverNotFoundException();
        }
        url = "jdbc:sqlite:" + path;
    }

    public Connection getConnection() throws SQLException {
        return getConnection(true);
    }

    /**
     * Each call opens a new connection that the caller must close.
     */
    public Connection getConnection(boolean autoCommit) throws SQLException {
        Connection connection = DriverManager.getConnection(url);
        connection.setAutoCommit(autoCommit);
        return connection;
    }

    /**
     * Map keys are the 1-based placeholder positions, so {1: "a", 2: 5} binds "a" to the first ?
     * and 5 to the second, and an empty map binds nothing.
     */
    private PreparedStatement prepare(Connection connection, String query, Map<Integer, Object> parameters) throws SQLException {
        PreparedStatement statement = connection.prepareStatement(query);
        for (Integer index : parameters.keySet()) {
            statement.setObject(index, parameters.get(index));
        }
        return statement;
    }

    public int insert(String query, Map<Integer, Object> parameters) throws SQLException {
        try (Connection connection = getConnection()) {
            prepare(connection, query, parameters).executeUpdate();
            // last_insert_rowid is tracked per connection, so it must run on the insert's
            // connection before that connection closes.
            return connection.createStatement().executeQuery("SELECT last_insert_rowid()").getInt(1);
        }
    }

    public int update(String query, Map<Integer, Object> parameters) throws SQLException {
        try (Connection connection = getConnection()) {
            return prepare(connection, query, parameters).executeUpdate();
        }
    }

    public int delete(String query, Map<Integer, Object> parameters) throws SQLException {
        return update(query, parameters);
    }

    public <T> T getSingle(String query, ISqliteObjectAssembler assembler) throws SQLException {
        return getSingle(query, Map.of(), assembler);
    }

    public <T> T getSingle(String query, Map<Integer, Object> parameters, ISqliteObjectAssembler assembler) throws SQLException {
        List<T> list = getList(query, parameters, assembler);
        // Returns null when no row matches, but every matching row is still read and assembled
        // first.
        return list.isEmpty() ? null : list.get(0);
    }

    public <T> List<T> getList(String query, ISqliteObjectAssembler assembler) throws SQLException {
        return getList(query, Map.of(), assembler);
    }

    public <T> List<T> getList(String query, Map<Integer, Object> parameters, ISqliteObjectAssembler assembler) throws SQLException {
        List<T> list = new ArrayList<>();
        try (Connection connection = getConnection()) {
            ResultSet resultSet = prepare(connection, query, parameters).executeQuery();
            while (resultSet.next()) {
                list.add((T) assembler.assemble(resultSet));
            }
        }
        return list;
    }

    /**
     * DDL goes through update with no parameters, and the returned count is dropped.
     */
    public void createTable(String query) throws SQLException {
        update(query, Map.of());
    }

    public void alterTable(String query) throws SQLException {
        update(query, Map.of());
    }

    public void dropTable(String query) throws SQLException {
        update(query, Map.of());
    }
}
