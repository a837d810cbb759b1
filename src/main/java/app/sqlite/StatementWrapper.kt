/*
 * Adapts a platform SQLiteStatement to SupportSQLiteStatement, forwarding insert and update/delete
 * execution straight to the wrapped statement.
 */
package app.sqlite

import android.database.sqlite.SQLiteStatement

import androidx.sqlite.db.SupportSQLiteStatement

class StatementWrapper(private val delegate: SQLiteStatement) :
    BaseStatement(delegate), SupportSQLiteStatement {

    override fun executeInsert(): Long = delegate.executeInsert()

    override fun executeUpdateDelete(): Int = delegate.executeUpdateDelete()
}
