/*
 * Hides every player in Vanish.vanished from each player as they join, because the earlier
 * hidePlayer calls only covered players who were online then.
 */
package de.renrelor.liesteners;

import de.renrelor.commands.Vanish;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinListener implements Listener {
	
	@EventHandler
	public void handePlayerJoin(PlayerJoinEvent e) {
		
		Player p = e.getPlayer();
		
		for (Player all : Vanish.vanished) {
				
			p.hidePlayer(all);
				
		}
		
	}

}
