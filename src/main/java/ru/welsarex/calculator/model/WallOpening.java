/*
 * Holds an opening's size and units, and computes its area with the same scaling a wall uses.
 */
package ru.welsarex.calculator.model;

public class WallOpening {
    public static int count = 0;

    public float width;
    public float height;
    public UnitScale widthUnit;
    public UnitScale heightUnit;

    public int index;

    public WallOpening() {
        width = 0;
        height = 0;
        widthUnit = new UnitScale(0);
        heightUnit = new UnitScale(0);
        // count is shared by all instances, so indexes run 0, 1, 2 across every opening created,
        // including the one each new Wall adds.
        index = count++;
    }

    public float area() {
        return (width / widthUnit.scale()) * (height / heightUnit.scale());
    }
}
