package main.events;

import java.util.ArrayList;
import java.util.List;

import main.entities.Entity;

/**
 * This class is used to procedurally create events for an entity. The events
 * are dynamically instantiated when an entity is first loaded.
 * 
 *
 */
public abstract class Action {

	/**
	 * Index 0 holds the prompt and later entries hold the choices. The option passed to execute is
	 * the index of the chosen entry.
	 */
	private List<String> options;
	private Entity parent;

	public Action() {
		options = new ArrayList<String>();
	}

	/**
	 * This method is called when the NPC says something and the user interacts
	 * with the prompt.
	 * 
	 * @param option
	 *            The option chosen by the user.
	 */
	public abstract void execute(int option);

	public List<String> getOptions() {
		return options;
	}

	public void setOptions(List<String> strings) {
		options = strings;
	}

	public void addOptions(String... strings) {
		for (String s : strings)
			options.add(s);
	}

	public void clearOptions() {
		options.clear();
	}

	public boolean hasOption(String string) {
		return options.contains(string);
	}

	public void removeOption(int i) {
		options.remove(i);
	}

	/**
	 * The loop stops after the first match because changing the list during the loop would make
	 * the next iteration throw.
	 */
	public void removeOption(String string) {
		for (String s : options) {
			if (s.contains(string)) {
				options.remove(string);
				break;
			}
		}
	}

	/**
	 * Called once every tick to update the options an action has.
	 */
	public abstract void update();

	public Entity getParent() {
		return parent;
	}

	public void setParent(Entity entity) {
		this.parent = entity;
	}

}
