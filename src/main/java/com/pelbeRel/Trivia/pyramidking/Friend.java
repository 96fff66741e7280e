/*
 * Mutable holder of one user name, filled from database keys into welcomeActivity's static friends
 * list.
 */
package com.pelbeRel.Trivia.pyramidking;

/**
 * A friend of the current user, known by name (Users/<me>/Friends/<name>).
 */
public class Friend {

    private String userName;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
