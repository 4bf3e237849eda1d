package ru.welsarex.calculator.model;

/**
 * packingUnit and consumptionUnit scale independently, so mixed units still compare in a common
 * base.
 */
public class Glue {
    public float packingQuantity;
    public float consumption;
    public float packCost;

    public KiloUnitScale packingUnit;
    public MillimeterScale consumptionUnit;

    public Glue() {
        packingQuantity = 0.0f;
        consumption = 0.0f;
        packCost = 0.0f;
        packingUnit = new KiloUnitScale(0);
        consumptionUnit = new MillimeterScale(0);
    }

    /**
     * Packs needed per square metre: scaled consumption over scaled pack size, e.g. 250 * 1 /
     * (10 * 1) = 25; a zero pack size gives Infinity or NaN.
     */
    public float packsPerSquareMeter() {
        return consumption * consumptionUnit.scale() / (packingQuantity * packingUnit.scale());
    }

}
