/*
 * Keeps a fixed column of four item slots as static state, with items held by name. initialize
 * must run once before getSlot or the other methods find any slots. Adding fills the first empty
 * slot, and name lookups ignore case.
 */
package main.inventory;

import java.util.ArrayList;
import java.util.List;

public class Inventory {

	private static List<Slot> slots = new ArrayList<Slot>();
	private static final int baseX = 256;
	private static final int baseY = 124;

	public static void initialize(){
		for(int i = 0; i < 4; i++){
			// Slot ids run 1–4 at x 256, and y steps by 33: 124, 157, 190, 223.
			slots.add(new Slot(i+1, baseX, baseY+(32*i)+i));
		}
	}

	public static Slot getSlot(int slot){
		// Ids are 1-based, so getSlot(1) is list index 0.
		return slots.get(slot-1);
	}

	public static void clear(){
		for(Slot slot : slots){
			slot.reset();
		}
	}

	public static List<Slot> getSlots(){
		return slots;
	}

	public static boolean contains(String... items){
		for(Slot slot : slots){
			for(String item : items){
				if(slot.getItem() != null && slot.getItem().equalsIgnoreCase(item)){
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * When every slot is full, the item is not stored anywhere.
	 */
	public static void addItem(String item){
		for(Slot slot : slots){
			if(slot.getItem() == null){
				slot.setItem(item);
				break;
			}
		}
	}

	public static void removeItem(String item){
		for(int i = 0; i < slots.size(); i++){
			if(slots.get(i).getItem() != null && slots.get(i).getItem().equalsIgnoreCase(item)){
				Slot slot = slots.get(i);
				// Swaps in a fresh slot with the same id and position instead of clearing the old
				// one, and only the first matching slot is affected.
				slots.set(i, new Slot(slot.getId(), slot.getX(), slot.getY()));
				break;
			}
		}
	}

	public static boolean isFull(){
		for(Slot slot : slots){
			if(slot.getItem() == null){
				return false;
			}
		}
		return true;
	}

}
