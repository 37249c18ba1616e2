/*
 * Contract for pages that can be told whether they are currently the active one.
 */
package app.common;

public interface ActivatablePage {
    void setActive(boolean active);
}
