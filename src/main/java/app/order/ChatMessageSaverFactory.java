package app.order;

import com.braratro.ondemandonduty.db.dao.ChatMessageDao;

import pi.a_2;

public final class ChatMessageSaverFactory implements a_2 {
    public final a_2<ChatMessageDao> chatMessageDaoProvider;

    public ChatMessageSaverFactory(final a_2<ChatMessageDao> chatMessageDaoProvider) {
        this.chatMessageDaoProvider = chatMessageDaoProvider;
    }

    /**
     * Each call builds a new ChatMessageSaver around the current chatMessageDaoProvider.get()
     * result.
     */
    @Override
    public Object get() {
        return new ChatMessageSaver(this.chatMessageDaoProvider.get());
    }
}
