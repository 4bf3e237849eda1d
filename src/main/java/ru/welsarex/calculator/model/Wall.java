/*
 * Holds a wall's dimensions, their units and its openings. netArea divides each size by its unit's
 * scale, multiplies the results, and subtracts the area of every opening.
 */
package ru.welsarex.calculator.model;

import java.util.ArrayList;

public class Wall {

    public float width;
    public float height;

    public UnitScale widthUnit;
    public UnitScale heightUnit;

    public ArrayList openings;

    public Wall() {
        width = 0.0f;
        height = 0.0f;
        widthUnit = new UnitScale(0);
        heightUnit = new UnitScale(0);

        openings = new ArrayList();
        // A new wall starts with one zero-sized opening, which subtracts nothing until it is given
        // a size.
        openings.add(new WallOpening());
    }

    public float netArea() {
        float openingsArea = 0.0f;

        for (Object obj : openings) {
            openingsArea += ((WallOpening) obj).area();
        }

        float area = (width / widthUnit.scale()) * (height / heightUnit.scale());

        return area - openingsArea;
    }

}
