/*
 * Two static story flags shared across the game, both starting false.
 */
package main;

public class Quest {
    public static boolean bartenderHasRecipe = false;
    public static boolean leverChestIsOpen = false;
}
