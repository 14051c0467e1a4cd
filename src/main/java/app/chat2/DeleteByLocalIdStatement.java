/*
 * Holds the DELETE that removes a message row matched on both otherId and localId, with otherId
 * bound first.
 */
package app.chat2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByLocalIdStatement extends SharedSQLiteStatement {

   public DeleteByLocalIdStatement(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      String _query = "DELETE FROM conversation_info WHERE (otherId = ? and localId = ?)";
      return _query;
   }
}
