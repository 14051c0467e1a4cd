/*
 * Holds the UPDATE that ORs 1 into flag for one otherId, limited to rows whose fromId equals
 * userId; repeating it leaves flag unchanged.
 */
package app.chat2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateFlagReadStatement extends SharedSQLiteStatement {

   public UpdateFlagReadStatement(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      String _query = "UPDATE conversation_info SET flag = (flag | 1) WHERE otherId = ? and fromId == userId";
      return _query;
   }
}
