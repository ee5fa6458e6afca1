package main.entities;

/**
 * A solid entity, collision is detected.
 * 
 * @see Entity
 *
 */
public class SolidEntity extends Entity {

	public SolidEntity(int x, int y, String imageLocation, int childId) {
		// Entity type 1. The parent is set here because the action is already created inside the
		// Entity constructor.
		super(x, y, imageLocation, 1, childId);
		// Tell the action which entity is the parent.
		if (super.hasAction())
			super.getAction().setParent(this);
	}

	@Override
	public boolean isSolid() {
		return true;
	}

}
