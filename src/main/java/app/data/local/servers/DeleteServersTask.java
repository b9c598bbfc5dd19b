/*
 * Deletes every row of the server table through the dao's shared DELETE statement, inside one
 * transaction. The statement is acquired before the transaction starts and released after it ends,
 * whether the delete succeeds or fails.
 */
package app.data.local.servers;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class DeleteServersTask implements Callable<Unit> {
   public final ServerDaoImpl dao;

   public DeleteServersTask(ServerDaoImpl dao) {
      this.dao = dao;
   }

   public Unit call() {
      SupportSQLiteStatement _stmt = this.dao.__preparedStmtOfDeleteServers.acquire();
      this.dao.__db.beginTransaction();

      Unit result;
      try {
         _stmt.executeUpdateDelete();
         // If executeUpdateDelete throws, this line is skipped and endTransaction rolls the delete
         // back.
         this.dao.__db.setTransactionSuccessful();
         result = Unit.INSTANCE;
      } finally {
         this.dao.__db.endTransaction();
         // The statement goes back to the dao for reuse only after the transaction has ended.
         this.dao.__preparedStmtOfDeleteServers.release(_stmt);
      }

      return result;
   }
}
