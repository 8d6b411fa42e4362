package com.melbetix.dicooker.help;

/**
 * EventBus event, posted sticky by the recipe screens ("200", "201", "500").
 */
public class MessageEvent {

    private String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
