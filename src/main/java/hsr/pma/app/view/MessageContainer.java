/*
 * Immutable value object pairing a message type (info, warning or error) with its text and an
 * optional argument, which the two-argument constructor leaves null.
 */
package hsr.pma.app.view;

public class MessageContainer {
    public enum Type {
        INFO, WARNING, ERROR
    };

    public final Type type;
    public final String text;
    public final String arg;

    public MessageContainer(Type type, String text, String arg) {
        this.text = text;
        this.arg = arg;
        this.type = type;
    }

    public MessageContainer(Type type, String text) {
        this.type = type;
        this.text = text;
        this.arg = null;
    }
}
