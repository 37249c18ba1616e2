package app.common;

/**
 * A feed page that starts its work when it becomes the shown page and stops it when it leaves.
 */
public interface ActivatablePage {
    void setActive(boolean active);
}
