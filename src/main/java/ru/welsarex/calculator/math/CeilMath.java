/*
 * Rounds a float quotient or product up; for example, ceilDivide(10, 3) gives 4.0.
 */
package ru.welsarex.calculator.math;

public class CeilMath {

    public static double ceilDivide(float value1, float value2) {
        return Math.ceil(value1 / value2);
    }

    public static double ceilMultiply(float value1, float value2) {
        return Math.ceil(value1 * value2);
    }
}
