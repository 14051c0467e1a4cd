package app.chat2;

import app.ui.x_2;

/**
 * 1<<1 is 2: a flag of 1 becomes 3, and an already-set bit stays set.
 */
public final class UpdateGiftFlagStatement extends x_2 {

   public UpdateGiftFlagStatement(f1.r_2 database) {
      super(database);
   }

   @Override
   public final String b() {
      String _query = "\n"
              + "        UPDATE conversation_info SET flag = (flag | (1<<1)) \n"
              + "        WHERE otherId = ? and fromId = ? and type = 10 and giftId = ?\n"
              + "    ";
      return _query;
   }
}
