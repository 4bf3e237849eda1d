/*
 * Maps a unit index to a divisor: index 1 gives 100, index 2 gives 1000 and any other index gives
 * 1, so 250 at index 1 becomes 2.5.
 */
package ru.welsarex.calculator.model;

public class UnitScale {
    public int unit;

    public UnitScale(int unit) {
        this.unit = unit;
    }

    public float scale() {
        float result = 1.0f;
        switch(unit) {
            case 1: result = 100.0f; break;
            case 2: result = 1000.0f; break;
        }
        return result;
    }

}
