/*
 * Moves the player on a tile grid and lets it interact with what lies ahead. A key press sets a
 * facing, a one-tile delta and an action, then checkCollisions tests the 16x16 target tile against
 * the level's entities and the map edges: it moves only on an unblocked MOVE, opens an
 * Option_Interface for an INTERACT on an entity with a child id, and always clears the step
 * through refresh. canMove makes each arrow press worth one tile: every checked press clears it,
 * and it is set again when an arrow key is released or an interaction finishes. F9, Escape and E
 * switch levels instead.
 */
package main.controllers;

import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;

import main.Board;
import main.Global;
import main.entities.Entity;
import main.interfaces.Option_Interface;
import main.levels.Levels;
import main.resources.Images;

public class Player extends Controller {

    private enum Facing {
        UP, DOWN, LEFT, RIGHT
    };

    private enum Action {
        INTERACT, MOVE, IDLE
    };

    /**
     * Gate on key presses; false between a move and the release of an arrow key, so holding a key
     * does not repeat steps.
     */
    private boolean canMove;
    /**
     * Kept after each arrow press so Z knows which tile is in front.
     */
    private Facing facing = Facing.UP;
    private Action action = Action.IDLE;

    public Player(int x, int y, Image image) {
        super(x, y, image);
        canMove = true;
    }

    private void setFacing(Facing facing) {
        this.facing = facing;
        switch (facing) {
        case LEFT:
            super.setImage(Images.loadImage("characters/player_left.png"));
            break;
        case RIGHT:
            super.setImage(Images.loadImage("characters/player_right.png"));
            break;
        case UP:
            super.setImage(Images.loadImage("characters/player_up.png"));
            break;
        case DOWN:
            super.setImage(Images.loadImage("characters/player_down.png"));
            break;
        }
    }

    /**
     * Clears the delta so the next press starts from zero; an interaction unlocks input at once
     * because no arrow release follows it, while a move stays locked until release.
     */
    private void refresh() {
        super.setDx(0);
        super.setDy(0);

        if (action.equals(Action.INTERACT)) {
            canMove = true;
        }

        action = Action.IDLE;
    }

    @Override
    public void keyPressed(KeyEvent e) {
        // check stays true when canMove is false, so a locked press still runs checkCollisions;
        // with no delta and IDLE it only keeps the lock and moves nothing.
        boolean check = true;

        if (canMove) {
            int key = e.getKeyCode();

            switch (key) {
            case KeyEvent.VK_F9:
                Levels.setLevel(99);
                break;
            case KeyEvent.VK_ESCAPE:
                Levels.setLevel(100);
                break;
            case KeyEvent.VK_LEFT:
                setFacing(Facing.LEFT);
                super.setDx(-Global.TILE_OFFSET);
                action = Action.MOVE;
                break;
            case KeyEvent.VK_RIGHT:
                setFacing(Facing.RIGHT);
                super.setDx(Global.TILE_OFFSET);
                action = Action.MOVE;
                break;
            case KeyEvent.VK_UP:
                setFacing(Facing.UP);
                super.setDy(-Global.TILE_OFFSET);
                action = Action.MOVE;
                break;
            case KeyEvent.VK_DOWN:
                setFacing(Facing.DOWN);
                super.setDy(Global.TILE_OFFSET);
                action = Action.MOVE;
                break;
            case KeyEvent.VK_Z:
                // target the tile in front of the player
                switch (facing) {
                case LEFT:
                    super.setDx(-Global.TILE_OFFSET);
                    break;
                case RIGHT:
                    super.setDx(Global.TILE_OFFSET);
                    break;
                case UP:
                    super.setDy(-Global.TILE_OFFSET);
                    break;
                case DOWN:
                    super.setDy(Global.TILE_OFFSET);
                    break;
                }
                action = Action.INTERACT;
                break;
            case KeyEvent.VK_E:
                Levels.setLevel(3);
                break;
            // Unhandled keys skip the check entirely and leave canMove as it was.
            default:
                check = false;
                break;
            }
        }

        if (check) {
            checkCollisions();
        }
    }

    /**
     * Releasing any arrow key unlocks movement for the next press.
     */
    @Override
    public void keyReleased(KeyEvent e) {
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

    private void checkCollisions() {

        // Locked first; only an interaction below or an arrow release unlocks it.
        canMove = false;
        boolean execute = true;
        int targetX = super.getX() + super.getDx();
        int targetY = super.getY() + super.getDy();
        // The target is a whole tile at x + dx, y + dy, e.g. from (32, 48) facing left it is (16,
        // 48, 16, 16).
        Rectangle bounds = new Rectangle(targetX, targetY, 16, 16);

        for (Entity e : Levels.getLevel().getEntities()) {
            // Stops at the first overlapping entity that matters: a solid one blocks a MOVE, and
            // one with a child id above zero answers an INTERACT; a solid entity without a child
            // id is passed over during INTERACT.
            if (bounds.intersects(e.getBounds())) {
                if (e.isSolid() && action.equals(Action.MOVE)) {
                    execute = false;
                    break;
                } else if (e.getChildId() > 0 && action.equals(Action.INTERACT)) {
                    Global.setInterface(new Option_Interface(e.getChildId()));
                    canMove = true;
                    break;
                }
            }
        }

        if (action.equals(Action.MOVE)) {
            // Keeps moves inside the 0 to 255 map: from x = 240 a right step targets 256 and is
            // refused.
            if (targetX >= Board.B_DIMENSION || targetY >= Board.B_DIMENSION) {
                execute = false;
            }

            if (targetX < 0 || targetY < 0) {
                execute = false;
            }
        }

        if (execute && action.equals(Action.MOVE)) {
            super.move();
        }

        refresh();
    }
}
