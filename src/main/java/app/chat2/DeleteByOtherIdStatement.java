package app.chat2;

import app.ui.x_2;

/**
 * Removes every row of one conversation; the single placeholder is otherId.
 */
public final class DeleteByOtherIdStatement extends x_2 {

   public DeleteByOtherIdStatement(f1.r_2 database) {
      super(database);
   }

   @Override
   public final String b() {
      String _query = "DELETE FROM conversation_info WHERE (otherId = ?)";
      return _query;
   }
}
