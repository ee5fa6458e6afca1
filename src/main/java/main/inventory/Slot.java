package main.inventory;

import java.awt.Image;

import main.resources.Images;

/**
 * One inventory slot, holding the name of one item or null when empty.
 */
public class Slot {

	private int id, x, y;
	private String item;

	public Slot(int id, int x, int y){
		this.id = id;
		this.x = x;
		this.y = y;
	}

	public int getId(){
		return id;
	}

	public int getX(){
		return x;
	}

	public int getY(){
		return y;
	}

	public String getItem(){
		return item;
	}

	public void setItem(String item){
		this.item = item;
	}

	/**
	 * The held item's icon, items/<item>.png.
	 */
	public Image getImage(){
		return Images.loadImage("items/" + item + ".png");
	}

	public void reset(){
		item = null;
	}

}
