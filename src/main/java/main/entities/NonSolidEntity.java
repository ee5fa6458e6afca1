package main.entities;

/**
 * A non solid entity, it does not have a solid boundary.
 * 
 * @see Entity
 *
 */
public class NonSolidEntity extends Entity {

	public NonSolidEntity(int x, int y, String imageLocation, int childId) {
		// Entity type 2. The parent is set here because the action is already created inside the
		// Entity constructor.
		super(x, y, imageLocation, 2, childId);
		// Tell the action which entity is the parent.
		if (super.hasAction())
			super.getAction().setParent(this);
	}

	@Override
	public boolean isSolid() {
		return false;
	}

}
