/*
 * Yields the ChatMessageDao by asking the injected provider for the OCDriverDatabase and calling
 * its chatMessageDao() accessor.
 */
package app.di;

import javax.inject.Provider;

import com.braratro.ondemandonduty.db.OCDriverDatabase;
import com.braratro.ondemandonduty.db.dao.ChatMessageDao;

import java.util.Objects;

public final class ChatMessageDaoFactory implements Provider<ChatMessageDao> {
  public final DatabaseModule module;

  public final Provider<OCDriverDatabase> databaseProvider;

  public ChatMessageDaoFactory(DatabaseModule module,
      Provider<OCDriverDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  /**
   * The database is looked up on every call; if chatMessageDao() returns null, requireNonNull
   * throws NullPointerException with the message.
   */
  @Override
  public ChatMessageDao get() {
    OCDriverDatabase database = databaseProvider.get();
    ChatMessageDao dao = database.chatMessageDao();
    return Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
  }
}
