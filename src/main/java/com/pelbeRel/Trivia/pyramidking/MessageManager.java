/*
 * Immutable chat-name holder set in the constructor; a message's copy shares the same instance.
 */
package com.pelbeRel.Trivia.pyramidking;

/**
 * The chat that messages belong to, named after the friend it is with.
 */
public class MessageManager {

    private final String chatName;

    public MessageManager(String chatName) {
        this.chatName = chatName;
    }

    public String getChatName() {
        return chatName;
    }
}
