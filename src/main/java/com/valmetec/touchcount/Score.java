/*
 * Holds a player's name and touch count, set once in the constructor and read through getters.
 */
package com.valmetec.touchcount;

public class Score {
	private String name;
	private int touchCount;
	public Score(String name, int touchCount) {
		this.name = name;
		this.touchCount = touchCount;
	}
	public String getName() {
		return name;
	}
	public int getTouchCount() {
		return touchCount;
	}
}
