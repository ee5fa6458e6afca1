package main.events.actions;

import main.events.Action;
import main.levels.Levels;

/**
 * At stair case "Would you like to walk down the stairs?" Yes -> Enter
 * Level 3. No.
 * 
 *
 */
public class Action_7 extends Action {

	public Action_7() {
		super.addOptions("Would you like to walk down the stairs?", "Yes.", "No.");
	}

	@Override
	public void execute(int option) {
		// Option 1 is "Yes." and goes to level 3. "No." or any other value does nothing.
		switch (option) {
		case 1:
			Levels.setLevel(3);
			break;

		default:
			break;
		}

	}

	@Override
	public void update() {

	}

}
