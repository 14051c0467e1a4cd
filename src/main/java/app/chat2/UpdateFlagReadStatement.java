package app.chat2;

import app.ui.x_2;

/**
 * OR keeps the other flag bits; rows with a NULL fromId or userId never match ==.
 */
public final class UpdateFlagReadStatement extends x_2 {

   public UpdateFlagReadStatement(f1.r_2 database) {
      super(database);
   }

   @Override
   public final String b() {
      String _query = "UPDATE conversation_info SET flag = (flag | 1) WHERE otherId = ? and fromId == userId";
      return _query;
   }
}
