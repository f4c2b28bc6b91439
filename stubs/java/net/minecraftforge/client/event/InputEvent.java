// Stand-in for Forge 47's InputEvent: key and mouse button events on the client.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class InputEvent extends Event {
    public static class Key extends InputEvent {
        private final int key, action;

        public Key(int key, int action) {
            this.key = key;
            this.action = action;
        }

        public int getKey() { return key; }
        public int getAction() { return action; }
    }

    public abstract static class MouseButton extends InputEvent {
        public abstract int getButton();
        public abstract int getAction();
    }
}
