/*
 * Helpers for turning a typed key character into a number.
 */
package main;

public class Utilities {

    /**
     * Throws NumberFormatException unless the character is a single digit, so check it with
     * isNumericalKey first.
     */
    public static int convertKey(char key) {
        return Integer.parseInt(String.valueOf(key));
    }

    public static boolean isNumericalKey(char key) {
        try {
            return Integer.parseInt(String.valueOf(key)) > -1;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
