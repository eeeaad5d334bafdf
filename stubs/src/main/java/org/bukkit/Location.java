// Stand-in for Bukkit's Location: a point in the world.
package org.bukkit;

public class Location {
	
	double x, y, z;
	
	public Location(double x, double y, double z){
		this.x = x;
		this.y = y;
		this.z = z;
	}
	
	//shifts this location and returns it.
	public Location add(double x, double y, double z){
		this.x += x;
		this.y += y;
		this.z += z;
		return this;
	}
	
	public Location clone(){
		return new Location(x, y, z);
	}
	
	public String toString(){
		return "(" + x + ", " + y + ", " + z + ")";
	}
}
