package main.events.actions;

import main.Global;
import main.events.Action;
import main.levels.Levels;

/**
 * A bookcase with a lever that reveals a secret room when pulled.
 * 
 *
 */
public class Action_2 extends Action {

	public Action_2() {
		super.addOptions("There appears to be a lever in this bookcase.", "Pull it.", "Don't pull it.");
	}

	@Override
	public void execute(int option) {
		switch (option) {
		// PULL
		case 1:
			// Shift the bookcase 16 pixels to the right.
			super.getParent().move(super.getParent().getX() + 16, super.getParent().getY());

			// Removing the blacktile entities uncovers the room. Setting childId to 0 stops the
			// lever being pulled again and the bookcase moving further.
			Levels.getLevel().clearEntitiesWithName("blacktile");
			super.getParent().setChildId(0);

			Global.addGlobalText("You pull the lever and a secret room appears.");
			break;

		default:
			break;
		}

	}

	@Override
	public void update() {

	}

}
