package main.controllers;

import java.awt.Image;
import java.awt.event.KeyEvent;

/**
 * A keyboard-steered sprite that a level hands its key events to. move() applies dx and dy.
 */
public abstract class Controller {

    private int x, y;
    private int dx, dy;
    private int width, height;
    private Image image;

    public Controller(int x, int y, Image image) {
        this.x = x;
        this.y = y;
        setImage(image);
    }

    public void move() {
        x += dx;
        y += dy;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getDx() {
        return dx;
    }

    public void setDx(int dx) {
        this.dx = dx;
    }

    public int getDy() {
        return dy;
    }

    public void setDy(int dy) {
        this.dy = dy;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public Image getImage() {
        return image;
    }

    /**
     * Also takes the width and height from the image, which Board uses to outline the editor
     * cursor.
     */
    public void setImage(Image image) {
        this.image = image;
        width = image.getWidth(null);
        height = image.getHeight(null);
    }

    public abstract void keyPressed(KeyEvent e);

    public abstract void keyReleased(KeyEvent e);
}
