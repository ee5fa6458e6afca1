package main.entities;

/**
 * A menu entry tile. It has no image, only a label, and the bounds of one 16x16 tile, inside
 * which the Selector may step and activate it.
 * 
 * @see main.controllers.Selector
 *
 */
public class MenuTrack extends Entity {

	private String label;

	public MenuTrack(int x, int y) {
		super(x, y, null, 2, 0);
		super.setWidth(16);
		super.setHeight(16);
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	@Override
	public boolean isSolid() {
		return false;
	}

}
