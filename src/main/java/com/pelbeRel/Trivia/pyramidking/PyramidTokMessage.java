/*
 * Holds one chat message: its text, send time, sender, chat name, message token, a built flag and
 * a MessageManager reference. The copy constructor takes the chat name from the source's manager
 * and clears the built flag. The full constructor takes the chat name and flag as arguments and
 * leaves the manager null. getSenderInFriendList looks the sender up in the shared
 * welcomeActivity.friends list.
 */
package com.pelbeRel.Trivia.pyramidking;

import java.util.Date;

public class PyramidTokMessage {

    private String content;
    private Date messageTime;
    private String sender;
    private final String chatWith;
    private MessageManager messageManager;
    private boolean hasBuild;
    private String messageToken;

    /**
     * The source must have a non-null MessageManager, because its chat name is read from it. The
     * copy shares the same manager, Date and token references, and it starts unbuilt whatever the
     * source's flag was.
     */
    public PyramidTokMessage(PyramidTokMessage pyramidTokMessage) {
        this.content = pyramidTokMessage.getContent();
        this.messageTime = pyramidTokMessage.getMessageTime();
        this.sender = pyramidTokMessage.getSender();
        this.chatWith = pyramidTokMessage.getMessageManager().getChatName();
        messageManager = pyramidTokMessage.getMessageManager();
        this.hasBuild = false;
        this.messageToken = pyramidTokMessage.getMessageToken();

    }

    public PyramidTokMessage(String chatWith, String sender, String content, Date time, String messageToken, boolean isInit) {
        this.content = content;
        this.messageTime = time;
        this.sender = sender;
        this.chatWith = chatWith;
        this.hasBuild = isInit;
        this.messageToken = messageToken;
    }

    @Override
    public String toString() {
        return "content:" + getContent() +
                " sender:" + getSender() +
                " timeSent:" + getMessageTime() +
                "builded?" + isHasBuild();
    }


    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * A linear scan that trims the names on both sides, so a stored " bob " matches a sender
     * "bob". When nobody matches it returns a new empty Friend rather than null.
     */
    public Friend getSenderInFriendList() {
        for (Friend f : welcomeActivity.friends) {
            if (f.getUserName().trim().equals(sender.trim())) {
                return f;
            }
        }
        return new Friend();
    }


    public Date getMessageTime() {
        return messageTime;
    }

    public void setMessageTime(Date time) {
        this.messageTime = time;
    }

    /**
     * The sender is trimmed on every read, so a null sender throws here.
     */
    public String getSender() {
        return sender.trim();
    }

    public void setSender(String sender) {
        this.sender = sender;
    }


    public boolean isHasBuild() {
        return hasBuild;
    }

    public void setHasBuild(boolean hasBuild) {
        this.hasBuild = hasBuild;
    }

    public MessageManager getMessageManager() {
        return messageManager;
    }

    public void setMessageManager(MessageManager messageManager) {
        this.messageManager = messageManager;
    }

    public String getMessageToken() {
        return messageToken;
    }

    public void setMessageToken(String messageToken) {
        this.messageToken = messageToken;
    }

}
