/*
 * Base for a level: it holds the entity list and the controller used on it, and subclasses fill
 * the entities in initEntities. Entities are looked up by image location or child id.
 * Levels.setLevel constructs a level and then calls initEntities.
 */
package main.levels;

import java.util.ArrayList;
import java.util.List;

import main.controllers.Controller;
import main.entities.Entity;

public abstract class Level {

	List<Entity> entities = new ArrayList<Entity>();
	Controller controller;
	public Level(Controller control){
		controller = control;
	}

	public abstract void initEntities();

	public List<Entity> getEntities(){
		return entities;
	}

	/**
	 * Matches the whole image path ignoring case, unlike clearEntitiesWithName, which matches a
	 * case-sensitive substring.
	 */
	public boolean contains(String entityName){
		for(Entity e : entities){
			if(e.getImageLocation().equalsIgnoreCase(entityName)){
				return true;
			}
		}
		return false;
	}

	public Controller getController(){
		return controller;
	}

	public void clearEntitiesWithName(String name){
		// Matches are gathered first and removed after the loop, so the list is not modified while
		// it is being iterated.
		List<Entity> entityStorage = new ArrayList<Entity>();
		for(Entity e : entities)
			if(e.getImageLocation().contains(name))
				entityStorage.add(e);
		entities.removeAll(entityStorage);
	}

	public void removeEntity(Entity entity){
		this.entities.remove(entity);
	}

	/**
	 * Returns the first entity with that child id, or null when none has it.
	 */
	public Entity getEntityForId(int id){
		for(Entity e : entities){
			if(e.getChildId() == id){
				return e;
			}
		}
		return null;
	}

	public void addEntity(Entity entity){
		entities.add(entity);
	}

}
