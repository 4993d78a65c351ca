package com.bririrex.app.sdk.provider;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Builds the table and selection of one provider call. Repeated where calls are ANDed, and an
 * empty selection adds nothing.
 */
public class QueryBuilder {
    private String table;
    private final StringBuilder selection = new StringBuilder();
    private final List<String> args = new ArrayList<String>();

    public QueryBuilder table(String table) {
        this.table = table;
        return this;
    }

    public QueryBuilder where(String sel, String... selArgs) {
        if (TextUtils.isEmpty(sel)) {
            return this;
        }
        if (selection.length() > 0) {
            selection.append(" AND ");
        }
        selection.append("(").append(sel).append(")");
        if (selArgs != null) {
            args.addAll(Arrays.asList(selArgs));
        }
        return this;
    }

    private String selection() {
        return selection.length() == 0 ? null : selection.toString();
    }

    private String[] args() {
        return args.toArray(new String[args.size()]);
    }

    /** orderBy goes into the SQL as it is, so callers may append a limit clause to it. */
    public Cursor query(SQLiteDatabase db, String[] projection, String orderBy) {
        return db.query(table, projection, selection(), args(), null, null, orderBy);
    }

    public int update(SQLiteDatabase db, ContentValues values) {
        return db.update(table, values, selection(), args());
    }

    public int delete(SQLiteDatabase db) {
        return db.delete(table, selection(), args());
    }
}
