/*
 * Defaults dismissal to false; overriding isDismissible also changes isDismissed.
 */
package app.findings;

public abstract class BaseFinding extends Finding {

    @Override
    public boolean isDismissed() {
        return isDismissible();
    }

    public boolean isDismissible() {
        return false;
    }
}
