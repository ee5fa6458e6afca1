/*
 * Menu cursor that moves only along MenuTrack entities and triggers the entry it rests on. Up and
 * Down try a one-tile vertical step, which checkMovement applies only when the target point lies
 * inside some MenuTrack's bounds, so the cursor cannot leave the track. Z matches the label of the
 * track under the cursor to load level 1, 100 or 101, or to end the program. As in Player, canMove
 * makes one arrow press one step until that arrow is released.
 */
package main.controllers;

import java.awt.Image;
import java.awt.event.KeyEvent;

import main.Global;
import main.entities.Entity;
import main.entities.MenuTrack;
import main.levels.Levels;

public class Selector extends Controller {

    public Selector(int x, int y, Image image) {
        super(x, y, image);
    }

    /**
     * Declared after the constructor but still set to true when an instance is created.
     */
    private boolean canMove = true;

    @Override
    public void keyPressed(KeyEvent e) {

        if (canMove) {
    
            switch (e.getKeyCode()) {
            case KeyEvent.VK_Z:

                // Only the cursor's top-left point is tested and tracks with a null label are
                // ignored; a label outside the four cases does nothing.
                for (Entity entity : Levels.getLevel().getEntities()) {
                    if (entity instanceof MenuTrack && entity.getBounds().contains(super.getX(), super.getY()) &&
                            ((MenuTrack) entity).getLabel() != null) {
                        switch (((MenuTrack) entity).getLabel()) {
                        case "Start":
                            Levels.setLevel(1);
                            break;
                        case "Main Menu":
                            Levels.setLevel(100);
                            break;
                        case "Credits":
                            Levels.setLevel(101);
                            break;
                        case "Exit":
                            System.out.println("Exit");
                            System.exit(0);
                            break;
                        }
                    }
                }
                break;
            case KeyEvent.VK_UP:
                super.setDy(-Global.TILE_OFFSET);
                // Locks until release even when checkMovement refuses the step.
                canMove = false;
                checkMovement();
                break;
            case KeyEvent.VK_DOWN:
                super.setDy(Global.TILE_OFFSET);
                canMove = false;
                checkMovement();
                break;
            }

        }
    }

    @Override
    public void keyReleased(KeyEvent e) {
        // Left and Right releases also unlock, though this class never moves sideways.
        int key = e.getKeyCode();

        switch (key) {
        case KeyEvent.VK_LEFT:
        case KeyEvent.VK_RIGHT:
        case KeyEvent.VK_UP:
        case KeyEvent.VK_DOWN:
            canMove = true;
            break;
        }
    }

    private void checkMovement() {
        int targetX = super.getX() + super.getDx();
        int targetY = super.getY() + super.getDy();

        for (Entity e : Levels.getLevel().getEntities()) {
            // Uses point containment, not overlap, so a step lands only where a track covers the
            // exact target corner; on success the deltas are cleared, on failure they stay until
            // the next press overwrites them.
            if (e instanceof MenuTrack && e.getBounds().contains(targetX, targetY)) {
                super.move();
                super.setDx(0);
                super.setDy(0);
                break;
            }
        }
    }
}
