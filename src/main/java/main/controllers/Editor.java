/*
 * Level-editor cursor: arrow keys step it one tile and other keys act on the tile under it. F12
 * saves the level, Delete removes an entity at the cursor, digits 1 and 2 place a new entity using
 * Global.imageLocation, and 3 and 4 open an Editor_Interface; F9 asks Levels for level 100. Each
 * step sets dx or dy for a single inherited move call, after which both are cleared.
 */
package main.controllers;

import java.awt.Image;
import java.awt.event.KeyEvent;

import main.Global;
import main.Utilities;
import main.entities.Entity;
import main.interfaces.Editor_Interface;
import main.levels.Level_Handler;
import main.levels.Levels;

public class Editor extends Controller {

    public Editor(int x, int y, Image image) {
        super(x, y, image);
    }

    /**
     * Arrow cases only set a delta; move runs after the switch for every key and the deltas are
     * then zeroed, so non-arrow keys reach move with no delta and no step carries over to a later
     * press.
     */
    @Override
    public void keyPressed(KeyEvent e) {
        switch (e.getKeyCode()) {
        case KeyEvent.VK_F9:
            Levels.setLevel(100);
            break;
        case KeyEvent.VK_LEFT:
            super.setDx(-Global.TILE_OFFSET);
            break;
        case KeyEvent.VK_RIGHT:
            super.setDx(Global.TILE_OFFSET);
            break;
        case KeyEvent.VK_UP:
            super.setDy(-Global.TILE_OFFSET);
            break;
        case KeyEvent.VK_DOWN:
            super.setDy(Global.TILE_OFFSET);
            break;
        default:
            submitEditor(e, super.getX(), super.getY());
            break;
        }

        move();
        super.setDx(0);
        super.setDy(0);
    }

    @Override
    public void keyReleased(KeyEvent e) {
    }

    private void submitEditor(KeyEvent e, int x, int y) {
        switch (e.getKeyCode()) {
        case KeyEvent.VK_F12:
            Level_Handler.save();
            break;
        case KeyEvent.VK_DELETE:
            // Because i only grows, the test keeps the last entity whose corner equals the cursor,
            // the one Board draws on top; -1 means no match and nothing is removed.
            int arrayLocation = -1;
            for (int i = 0; i < Levels.getLevel().getEntities().size(); i++) {
                if (Levels.getLevel().getEntities().get(i).getX() == x &&
                        Levels.getLevel().getEntities().get(i).getY() == y &&
                        i > arrayLocation) {
                    arrayLocation = i;
                }
            }
            if (arrayLocation > -1) {
                Levels.getLevel().getEntities().remove(arrayLocation);
            }
            break;
        }

        // Runs after the switch for any key; only a single digit passes, e.g. '3' gives 3.
        if (Utilities.isNumericalKey(e.getKeyChar())) {
            callEditorInterface(Utilities.convertKey(e.getKeyChar()));
        }
    }

    /**
     * Every entity is made visible first so hidden ones show while editing; digits other than 1 to
     * 4 do only that.
     */
    private void callEditorInterface(int type) {

        for (Entity entity : Levels.getLevel().getEntities()) {
            entity.setVisible(true);
        }

        switch (type) {
        case 1:
        case 2:
            Level_Handler.addEntity(type, 0, Global.imageLocation, super.getX(), super.getY());
            break;
        case 3:
        case 4:
            Global.setInterface(new Editor_Interface(type));
            break;
        }
    }
}
