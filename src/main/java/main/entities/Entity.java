/*
 * Holds the position, size, image and type of something placed in a level. For entities with a
 * positive child id, the constructor loads a matching Action by class name. Width and height are
 * taken from the loaded image, both at construction and whenever the image is replaced. Subclasses
 * decide solidity and attach themselves as the action's parent after this constructor returns.
 */
package main.entities;

import java.awt.Image;
import java.awt.Rectangle;

import main.events.Action;
import main.resources.Images;

/**
 * Creates an entity to be placed in a level.
 * 
 *
 */
public abstract class Entity {

	private int x, y;
	private int width, height;
	private String imageLocation;
	/**
	 * entityType is 1 for SolidEntity and 2 for NonSolidEntity; childId picks the Action_<childId>
	 * class, and actions set it to 0 once their event is used up.
	 */
	private int entityType, childId;

	private Image image;
	private boolean visible;

	private Action action;

	public Entity(int x, int y, String imageLocation, int entityType, int childId) {
		this.x = x;
		this.y = y;

		this.imageLocation = imageLocation;
		// With a null location no image is loaded and width and height stay 0, so getBounds yields
		// an empty rectangle at (x, y).
		if (imageLocation != null) {
			this.image = Images.loadImage(imageLocation);
			this.width = image.getWidth(null);
			this.height = image.getHeight(null);
		}
		this.entityType = entityType;
		this.childId = childId;
		this.visible = true;

		// childId must already be assigned when this check runs; for example, childId 4
		// instantiates main.events.actions.Action_4 through its public no-argument constructor.
		if (isInteractable()) {
			Action actionClass = null;
			try {
				actionClass = Action.class.cast(Class.forName("main.events.actions.Action_" + getChildId())
						.newInstance());
			} catch (ClassNotFoundException | ClassCastException | InstantiationException | IllegalAccessException e) {
				// A missing or unsuitable class is only reported, leaving action null so hasAction
				// returns false.
				System.out.println("Could not load class: main.events.actions.Action_" + getChildId());
			}
			if (actionClass != null) {
				this.action = actionClass;
				System.out.println("Loaded action class: " + actionClass.toString());
			}
		}

	}

	public Rectangle getBounds() {
		return new Rectangle(x, y, width, height);
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public void move(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public String getImageLocation() {
		return imageLocation;
	}

	public void updateImage(String location) {
		this.imageLocation = location;
		setImage(Images.loadImage(imageLocation));
	}

	public int getEntityType() {
		return entityType;
	}

	public int getChildId() {
		return childId;
	}

	public void setChildId(int childId) {
		this.childId = childId;
	}

	public Image getImage() {
		return image;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean b) {
		this.visible = b;
	}

	public void setImage(Image image) {
		this.image = image;
		setWidth(image.getWidth(null));
		setHeight(image.getHeight(null));
	}

	public abstract boolean isSolid();

	/**
	 * Zero or negative child ids, including the 0 that actions set after a one-time event, make
	 * this false.
	 */
	public boolean isInteractable() {
		return childId > 0;
	}

	public Action getAction() {
		return action;
	}

	public boolean hasAction() {
		return action != null;
	}

	public void setEntityType(int type) {
		this.entityType = type;
	}

}
