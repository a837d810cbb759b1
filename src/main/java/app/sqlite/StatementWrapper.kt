package app.sqlite

import android.database.sqlite.SQLiteStatement

import db.StatementExecutor

class StatementWrapper(private val delegate: SQLiteStatement) :
    BaseStatement(delegate), StatementExecutor {

    /**
     * executeInsert returns the new row ID, or -1 if the insert fails.
     */
    override fun executeInsert(): Long = delegate.executeInsert()

    override fun executeUpdateDelete(): Int = delegate.executeUpdateDelete()
}
