package app.input;

/**
 * The owner of a ContentInputConnection: Dispatcher, which takes the content an input method
 * commits (ContentInputConnection calls its commitContent).
 */
public interface HasMoreProvider {
}
