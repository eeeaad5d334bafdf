// Stand-in for the server console: prints each message as a line.
package org.bukkit.command;

public class ConsoleCommandSender {
	
	public void sendMessage(String message){
		System.out.println(message);
	}
}
