/*
 * Static state shared by the board, controllers and interfaces: which screen is shown, the current
 * level number and name, whether keys go to the controller or to an open interface, and the text
 * lines of the chat strip. Board reads these values every frame while controllers and interfaces
 * change them. Both text lists must be filled by their reset methods before use, because
 * addGlobalText and setInterfaceText overwrite existing slots rather than appending.
 */
package main;

import java.util.ArrayList;
import java.util.List;

import main.interfaces.Interface;

public class Global {

    /**
     * Focus picks both where Board sends key presses and which text list it draws in the chat
     * strip.
     */
    public enum Focus { CONTROLLER, INTERFACE }
    public enum GameState { GAME , MENU, CREDITS }

    /**
     * Image path Editor passes when it places a new entity with key 1 or 2.
     */
    public static String imageLocation = "walls/wall_1.png";

    private static int gameLevel = 1;
    private static String levelName = "Shoppe";
    private static Focus focus = Focus.CONTROLLER;
    /**
     * When true, Board labels each entity that has a child id with that number.
     */
    private static boolean showChild = false;
    private static GameState gameState = GameState.GAME;

    // upward shift applied when drawing the controller sprite
    public static int Y_OFFSET = 2;

    /**
     * One tile in pixels; every controller moves by this amount per step.
     */
    public static int TILE_OFFSET = 16;

    private static Interface gameInterface;

    public static List<String> globalText = new ArrayList<>();
    public static List<String> interfaceText = new ArrayList<>();

    public static String getLevelName() {
        return levelName;
    }

    public static void setLevelName(String name) {
        levelName = name;
    }

    public static Interface getInterface() {
        return gameInterface;
    }

    public static void setInterface(Interface gameInterface) {
        Global.gameInterface = gameInterface;
    }

    public static GameState getGameState() {
        return gameState;
    }

    public static int getGameLevel() {
        return gameLevel;
    }

    public static void setGameState(GameState state) {
        gameState = state;
    }

    public static void setGameLevel(int level) {
        gameLevel = level;
    }

    public static Focus getFocus() {
        return focus;
    }

    public static void setFocus(Focus focus) {
        Global.focus = focus;
    }

    /**
     * Replaces an existing line, so the list must already be sized by resetInterfaceText, or set
     * throws IndexOutOfBoundsException.
     */
    public static void setInterfaceText(int position, String text) {
        interfaceText.set(position, text);
    }

    public static List<String> getInterfaceText() {
        return interfaceText;
    }

    public static List<String> getGlobalText() {
        return globalText;
    }

    public static void resetInterfaceText() {
        interfaceText.clear();
        for (int x = 0; x < 4; x++) {
            interfaceText.add("");
        }
    }

    public static void resetGlobalText() {
        globalText.clear();
        for (int x = 0; x < 5; x++) {
            globalText.add("");
        }
    }

    /**
     * Shifts from index 3 down to 0 so each entry is copied before being overwritten, dropping
     * index 4: [a, b, c, d, e] plus "f" becomes [f, a, b, c, d].
     */
    public static void addGlobalText(String string) {
        for (int x = 3; x > -1; x--) {
            globalText.set(x + 1, globalText.get(x));
        }
        globalText.set(0, string);
    }

    public static boolean isShowingChild() {
        return showChild;
    }

    public static void showChild(boolean b) {
        showChild = b;
    }
}
