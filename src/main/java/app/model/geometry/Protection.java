/*
 * Four named protection kinds; declaration order fixes each constant's ordinal.
 */
package app.model.geometry;

public enum Protection {
    STANDARD,
    SENSORED,
    TOUGH,
    EXTERNAL
}
