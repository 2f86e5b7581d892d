/*
 * Supplies a new ChatMessageSaver on each get(), resolving its ChatMessageDao from the injected
 * provider at that moment; being a raw Provider, get() returns Object.
 */
package app.order;

import com.braratro.ondemandonduty.db.dao.ChatMessageDao;

import javax.inject.Provider;

public final class ChatMessageSaverFactory implements Provider {
    public final Provider<ChatMessageDao> chatMessageDaoProvider;

    public ChatMessageSaverFactory(final Provider<ChatMessageDao> chatMessageDaoProvider) {
        this.chatMessageDaoProvider = chatMessageDaoProvider;
    }

    @Override
    public Object get() {
        return new ChatMessageSaver(this.chatMessageDaoProvider.get());
    }
}
