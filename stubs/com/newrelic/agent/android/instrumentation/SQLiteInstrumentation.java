// Stand-in for New Relic's Android agent (not served by any registry): the SQLite hook that the
// agent's bytecode rewriting puts around execSQL. It only passes the statement through.
package com.newrelic.agent.android.instrumentation;

import android.database.sqlite.SQLiteDatabase;

public final class SQLiteInstrumentation {
    private SQLiteInstrumentation() {
    }

    /**
     * Records no trace, unlike New Relic's agent, which times the statement.
     */
    public static void execSQL(SQLiteDatabase database, String sql) {
        database.execSQL(sql);
    }
}
