/*
 * Maps a unit index to the factor Glue multiplies consumption by: index 1 gives 1000, and any
 * other index gives 1.
 */
package ru.welsarex.calculator.model;

public class MillimeterScale {
    public int unit;

    public MillimeterScale(int unit) {
        this.unit = unit;
    }

    public float scale() {
        float result = 1.0f;
        switch (unit) {
            case 1: result = 1000.0f; break;
        }
        return result;
    }

}
