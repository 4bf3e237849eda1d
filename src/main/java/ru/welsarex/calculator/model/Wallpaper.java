/*
 * Holds a roll's size, cost and units. rollArea divides each size by its UnitScale factor before
 * multiplying; for example, a width of 53 at index 1 and a height of 1000 at index 2 give 0.53.
 */
package ru.welsarex.calculator.model;

public class Wallpaper {
    public float rollWidth;
    public float rollHeight;
    public float rollCost;

    public UnitScale widthUnit;
    public UnitScale heightUnit;

    public Wallpaper() {
        rollWidth = 0.0f;
        rollHeight = 0.0f;
        rollCost = 0.0f;
        widthUnit = new UnitScale(0);
        heightUnit = new UnitScale(0);
    }

    public float rollArea() {
        return (rollWidth / widthUnit.scale()) * (rollHeight / heightUnit.scale());
    }
}
