package main.events.actions;

import main.events.Action;
import main.levels.Levels;

/**
 * At Door "Would you like to enter the door?" Yes -> Enter Level 2. No.
 * 
 *
 */
public class Action_1 extends Action {

	public Action_1() {
		super.addOptions("Would you like to enter the door?", "Yes.", "No.");
	}

	@Override
	public void execute(int option) {
		// Option 1 is "Yes." and switches to level 2. "No." or any other value does nothing.
		switch (option) {
		case 1:
			Levels.setLevel(2);
			break;

		default:
			break;
		}

	}

	@Override
	public void update() {

	}

}
