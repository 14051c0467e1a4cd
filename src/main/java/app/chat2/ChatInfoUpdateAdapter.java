/*
 * Writes a changed conversation back to its chat_info row, matched by otherId. bindColumns, shared
 * with the insertion adapter in ChatInfoDaoImpl, fills the column values and bind adds the key, so
 * both SQL texts must list the columns in the same order.
 */
package app.chat2;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.ChatAttachment;
import app.model.ChatConversation;

/**
 * Room update adapter of chat_info: rewrites every column of the row with the entity's otherId
 * (placeholders 1 to 27 are the columns, 28 the key).
 */
public final class ChatInfoUpdateAdapter extends EntityDeletionOrUpdateAdapter<ChatConversation> {

    public ChatInfoUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR ABORT: a constraint failure stops this statement and undoes its changes. otherId is
        // set and matched from the same value, so the key itself never changes.
        return "UPDATE OR ABORT `chat_info` SET `otherId` = ?,`otherHead` = ?,`otherName` = ?,"
                + "`userId` = ?,`fromId` = ?,`content` = ?,`type` = ?,`unreadCount` = ?,`timestamp` = ?,"
                + "`top` = ?,`url` = ?,`thumbUrl` = ?,`fileSize` = ?,`width` = ?,`height` = ?,`sec` = ?,"
                + "`voiceStatus` = ?,`giftId` = ?,`giftNum` = ?,`gralCash` = ?,`intimacy` = ?,`flag` = ?,"
                + "`momentId` = ?,`accostType` = ?,`expire` = ?,`uptimeMillis` = ?,`android` = ? "
                + "WHERE `otherId` = ?";
    }

    @Override
    public final void bind(final SupportSQLiteStatement stmt, final ChatConversation value) {
        bindColumns(stmt, value);
        // Placeholder 28 is the WHERE key; positions 1 to 27 come from bindColumns.
        stmt.bindLong(28, value.getOtherId());
    }

    /**
     * Binds the 27 chat_info columns, in table order, to placeholders 1 to 27 (shared with the
     * insertion adapter of ChatInfoDaoImpl).
     */
    static void bindColumns(final SupportSQLiteStatement stmt, final ChatConversation value) {
        stmt.bindLong(1, value.getOtherId());
        stmt.bindString(2, value.getOtherHead());
        stmt.bindString(3, value.getOtherName());
        stmt.bindLong(4, value.getUserId());
        stmt.bindLong(5, value.getFromId());
        // content, url and thumbUrl may be null and are bound as SQL NULL; otherHead, otherName
        // and android are bound as they come, with no null check.
        if (value.getContent() == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, value.getContent());
        }
        stmt.bindLong(7, value.getType());
        stmt.bindLong(8, value.getUnreadCount());
        stmt.bindLong(9, value.getTimestamp());
        stmt.bindLong(10, value.getTop());
        final ChatAttachment _tmpAttach = value.getAttach();
        if (_tmpAttach.getUrl() == null) {
            stmt.bindNull(11);
        } else {
            stmt.bindString(11, _tmpAttach.getUrl());
        }
        if (_tmpAttach.getThumbUrl() == null) {
            stmt.bindNull(12);
        } else {
            stmt.bindString(12, _tmpAttach.getThumbUrl());
        }
        stmt.bindLong(13, _tmpAttach.getFileSize());
        stmt.bindLong(14, _tmpAttach.getWidth());
        stmt.bindLong(15, _tmpAttach.getHeight());
        stmt.bindLong(16, _tmpAttach.getSec());
        stmt.bindLong(17, _tmpAttach.getVoiceStatus());
        stmt.bindLong(18, _tmpAttach.getGiftId());
        stmt.bindLong(19, _tmpAttach.getGiftNum());
        // gralCash and intimacy are the only columns bound as doubles; every other number is bound
        // as a long.
        stmt.bindDouble(20, _tmpAttach.getGralCash());
        stmt.bindDouble(21, _tmpAttach.getIntimacy());
        stmt.bindLong(22, _tmpAttach.getFlag());
        stmt.bindLong(23, _tmpAttach.getMomentId());
        stmt.bindLong(24, _tmpAttach.getAccostType());
        stmt.bindLong(25, _tmpAttach.getExpire());
        stmt.bindLong(26, _tmpAttach.getUptimeMillis());
        stmt.bindString(27, _tmpAttach.getAndroid());
    }
}
