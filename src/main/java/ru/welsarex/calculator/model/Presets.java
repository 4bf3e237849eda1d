/*
 * Holds the single shared wall, wallpaper and glue that both fragments edit.
 */
package ru.welsarex.calculator.model;

public class Presets {
    public static Wall wall = new Wall();
    public static Wallpaper wallpaper = new Wallpaper();
    public static Glue glue = new Glue();
}
