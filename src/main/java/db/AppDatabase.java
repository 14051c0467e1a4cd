package db;

import androidx.room.RoomDatabase;

import app.chat2.ConversationDao;
import app.chat2.MessageDao;

/**
 * The app's local database (one file per signed-in user, opened by DatabaseHelper): the message
 * table conversation_info and the conversation list table chat_info. Room's generated subclass is
 * {@link AppDatabase_Impl}, found by Room.databaseBuilder through the "_Impl" suffix.
 */
public abstract class AppDatabase extends RoomDatabase {

    /** DAO of chat_info (one row per conversation). */
    public abstract ConversationDao conversationDao();

    /** DAO of conversation_info (the messages). */
    public abstract MessageDao messageDao();
}
