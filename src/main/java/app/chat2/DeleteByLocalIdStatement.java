package app.chat2;

import app.ui.x_2;

/**
 * Removes only rows matching both otherId and localId, bound in that order.
 */
public final class DeleteByLocalIdStatement extends x_2 {

   public DeleteByLocalIdStatement(f1.r_2 database) {
      super(database);
   }

   @Override
   public final String b() {
      String _query = "DELETE FROM conversation_info WHERE (otherId = ? and localId = ?)";
      return _query;
   }
}
